/*
 * Immutable event object: faceUrl is set by the constructor and only read afterwards.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * EventBus event: the user's new face url.
 */
public class FaceUrlBean {

    private String faceUrl;

    public FaceUrlBean(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
