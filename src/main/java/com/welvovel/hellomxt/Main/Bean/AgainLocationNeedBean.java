/*
 * Write-only request body: the constructor sets both coordinates and no getter exists, so the
 * fields are read only by serialization.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/user/reLocate: the device position, or two empty strings when none is known.
 */
public class AgainLocationNeedBean {

    private String latitude;
    private String longitude;

    public AgainLocationNeedBean(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
