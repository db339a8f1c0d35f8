/*
 * Carries one face url, fixed by the constructor and readable through getFaceUrl().
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/user/updateFace: the uploaded face url.
 */
public class UpdateFaceNeedBean {

    private String faceUrl;

    public UpdateFaceNeedBean(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
