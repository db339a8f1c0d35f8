package com.welvovel.hellomxt.Main.Bean;

/**
 * Empty data of login/logoff.
 */
public class LogoffBean {
}
