/*
 * Read-only holder wrapping one question and its answer text.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * One help question with its answer (data of yxrdc/help/info/{id}).
 */
public class HelpDetailsBean {

    /**
     * Its type is the nested HelpBean below, a different class from Main.Bean.HelpBean that only
     * shares the simple name.
     */
    private HelpBean help;

    public HelpBean getHelp() {
        return help;
    }

    /**
     * Question and answer text.
     */
    public static class HelpBean {

        private String question;
        private String content;

        public String getQuestion() {
            return question;
        }

        public String getContent() {
            return content;
        }
    }
}
