/*
 * Holds the three login values, fixed by the constructor; there is no getter or setter, so shown
 * code never reads or changes them afterwards.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of login/login: phone number, SMS code and the app channel id.
 */
public class LoginNeedBean {

    private String tel;
    private String smsCode;
    private String channelId;

    public LoginNeedBean(String tel, String smsCode, String channelId) {
        this.tel = tel;
        this.smsCode = smsCode;
        this.channelId = channelId;
    }
}
