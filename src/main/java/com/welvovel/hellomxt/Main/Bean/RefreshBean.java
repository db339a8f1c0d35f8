/*
 * Immutable: type is fixed by the constructor and only read back through getType().
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * EventBus event asking a screen to reload; type names which one.
 */
public class RefreshBean {

    private String type;

    public RefreshBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
