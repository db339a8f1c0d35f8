/*
 * Both arguments are Strings, so swapped name and idNo at a call site would still compile.
 */
package com.welvovel.hellomxt.Main.Bean;

/**
 * Body of yxrdc/userverify/save: ID number first, then the name.
 */
public class RealNameSaveNeedBean {

    private String idNo;
    private String name;

    public RealNameSaveNeedBean(String idNo, String name) {
        this.idNo = idNo;
        this.name = name;
    }
}
