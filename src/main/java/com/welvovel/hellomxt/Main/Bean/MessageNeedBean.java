/*
 * Like MainLoanBankNeedBean plus a notifyType; all three are strings fixed by the constructor, so
 * a wrong type value is not caught here.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/notify/list: page number, page size and notification type ("1" or "2").
 */
public class MessageNeedBean {

    private String page;
    private String limit;
    private String notifyType;

    public MessageNeedBean(String page, String limit, String notifyType) {
        this.page = page;
        this.limit = limit;
        this.notifyType = notifyType;
    }
}
