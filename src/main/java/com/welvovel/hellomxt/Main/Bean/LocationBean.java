/*
 * Immutable event object set once by its constructor.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * EventBus event: the city picked, id first.
 */
public class LocationBean {

    private String cityId;
    private String cityName;

    /**
     * Both parameters are Strings, id first, so swapping them still compiles.
     */
    public LocationBean(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
