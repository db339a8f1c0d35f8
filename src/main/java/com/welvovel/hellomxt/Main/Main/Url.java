/*
 * Fixes the server base address once, when the class is first loaded, from a system property or a
 * built-in default.
 */
package com.welvovel.hellomxt.Main.Main;

/**
 * The server the app talks to: ApiManager.BASE_Text_URL, Retrofit's base URL, is this value.
 * The system property "hellomxt.server" points it at another server; a trailing '/' is added
 * when missing, because every ApiManager path is relative.
 */
public class Url {

    public static final String Text_Url;

    static {
        String url = System.getProperty("hellomxt.server");
        // An empty property counts as unset.
        if (url == null || url.isEmpty()) {
            url = "https://api.loanapp.example/";
        }
        // For example, a value ending in "/api" becomes "/api/"; one already ending in '/' is kept
        // as it is.
        Text_Url = url.endsWith("/") ? url : url + "/";
    }
}
