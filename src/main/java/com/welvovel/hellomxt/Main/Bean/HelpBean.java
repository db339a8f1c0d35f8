/*
 * Read-only paging holder: one PageBean with the questions of the requested page and the total
 * page count.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Help questions, paged (data of yxrdc/help/list).
 */
public class HelpBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    /**
     * One page of questions and the page count.
     */
    public static class PageBean {

        private List<ListBean> list;
        /**
         * An int that stays 0 if nothing sets it, so a caller comparing its page number against
         * totalPage sees no further pages.
         */
        private int totalPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * One question and its id for the detail page.
         */
        public static class ListBean {

            private String id;
            private String question;

            public String getId() {
                return id;
            }

            public String getQuestion() {
                return question;
            }
        }
    }
}
