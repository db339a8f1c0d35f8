package com.welvovel.hellomxt.Main.Bean;

/**
 * Empty data of the calls whose answer carries nothing but the code.
 */
public class BlankBean {
}
