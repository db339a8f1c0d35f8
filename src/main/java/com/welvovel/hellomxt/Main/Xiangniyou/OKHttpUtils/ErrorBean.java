/*
 * Reads only the code from an error reply body, and is empty when the body has no code key.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils;

/**
 * The code of a reply that OkhttpUtil passed to Errordata, e.g. "8002" (sold out) or "8003" (out
 * of stock).
 */
public class ErrorBean {

    private String code = "";

    public String getCode() {
        return code;
    }
}
