/*
 * Write-only request body set entirely by its constructor.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/userasset/updateUserAssetPicInfo: the value of the chosen option, the item key and
 * the uploaded picture url (null when the saved picture is kept).
 */
public class CertificationIncrementSaveNeedBean {

    /**
     * Holds an option's value, not the "1"/"0" flag that the option beans' choosed fields carry.
     */
    private String choosed;
    private String paramValue;
    private String url;

    public CertificationIncrementSaveNeedBean(String choosed, String paramValue, String url) {
        this.choosed = choosed;
        this.paramValue = paramValue;
        this.url = url;
    }
}
