/*
 * Page and limit are strings fixed by the constructor; HelpActivity passes "10" as limit and
 * String.valueOf(Page) as page.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of the paged lists (goodsself, usergoodsonlineapply, goodsselfapply and help): page number
 * and page size.
 */
public class MainLoanBankNeedBean {

    private String page;
    private String limit;

    public MainLoanBankNeedBean(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }
}
