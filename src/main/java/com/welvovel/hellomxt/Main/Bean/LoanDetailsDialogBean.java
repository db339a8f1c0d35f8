/*
 * Mutable picker row: both fields have setters, so rows can be built and updated in code; choosed
 * is text, tested with "1".equals.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * One row of a picker dialog: its text and choosed ("1" or "0").
 */
public class LoanDetailsDialogBean {

    private String content;
    private String choosed;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChoosed() {
        return choosed;
    }

    public void setChoosed(String choosed) {
        this.choosed = choosed;
    }
}
