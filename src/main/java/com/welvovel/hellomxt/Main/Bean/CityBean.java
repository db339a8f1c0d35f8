/*
 * Read-only two-level holder: initial groups, each listing its cities.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * All cities grouped by pinyin initial (data of yxrdc/city/listAll).
 */
public class CityBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One initial and its cities.
     */
    public static class ListBean {

        /**
         * One group per initial; the letter itself is a String, not a char.
         */
        private String pinyin;
        private List<ChildrenBean> children;

        public String getPinyin() {
            return pinyin;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * One city: name and numeric id.
         */
        public static class ChildrenBean {

            private String name;
            /**
             * An int, while CityHotBean, AgainLocationBean and LocationBean carry city ids as
             * Strings; matching them needs a conversion, e.g. String.valueOf(12) gives "12".
             */
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }
    }
}
