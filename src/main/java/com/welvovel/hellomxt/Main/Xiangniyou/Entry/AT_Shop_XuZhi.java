/*
 * Holds one purchase-note row with a title and a content, each an empty string until parsing fills
 * it.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Entry;

/**
 * One row of the purchase notes, parsed from a JSON array held as text.
 */
public class AT_Shop_XuZhi {

    private String title = "";
    private String content = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
