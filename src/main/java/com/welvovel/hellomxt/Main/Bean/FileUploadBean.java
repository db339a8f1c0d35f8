/*
 * Read-only holder; url stays null unless parsing sets it.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Uploaded file (data of yxrdc/upload/uploadfile): its url.
 */
public class FileUploadBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
