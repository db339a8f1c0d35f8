/*
 * Two-level read-only holder: the outer bean only wraps one RelocationBean.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * City found from the device position (data of yxrdc/user/reLocate).
 */
public class AgainLocationBean {

    private RelocationBean relocation;

    public RelocationBean getRelocation() {
        return relocation;
    }

    /**
     * The located city.
     */
    public static class RelocationBean {

        private String cityName;
        /**
         * cityId is a String here, while CityBean carries city ids as int.
         */
        private String cityId;

        public String getCityName() {
            return cityName;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
