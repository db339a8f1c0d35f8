/*
 * A flat bean for one such row, with title, details and counts all kept as strings that start
 * empty.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

/**
 * One row of an item introduction, parsed from a JSON array held as text.
 */
public class AT_Shop_JieShao {

    private String title = "";
    private String details = "";
    private String counts = "";

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getCounts() {
        return counts;
    }
}
