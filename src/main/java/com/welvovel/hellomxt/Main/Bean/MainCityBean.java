/*
 * Wraps one nested LocationBean whose name and id are read through getLocation(); the field has no
 * setter and stays null until filled, so callers check it before reading city data.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * The user's city (data of yxrdc/user/getLocation and yxrdc/user/updateLocation/{cityId}).
 */
public class MainCityBean {

    private LocationBean location;

    public LocationBean getLocation() {
        return location;
    }

    /**
     * City name and id.
     */
    public static class LocationBean {

        private String cityName;
        private String cityId;

        public String getCityName() {
            return cityName;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
