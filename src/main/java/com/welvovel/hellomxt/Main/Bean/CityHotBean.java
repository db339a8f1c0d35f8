/*
 * Read-only holder of a flat city list, without the initial grouping of CityBean.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Hot cities (data of yxrdc/hotcity/getHotCity).
 */
public class CityHotBean {

    private List<HotCityBean> hotCity;

    public List<HotCityBean> getHotCity() {
        return hotCity;
    }

    /**
     * One city: id and name.
     */
    public static class HotCityBean {

        /**
         * The id is a String here, unlike CityBean's int id.
         */
        private String cityId;
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
