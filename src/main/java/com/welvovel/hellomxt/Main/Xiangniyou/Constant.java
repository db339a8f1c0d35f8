/*
 * Holds process-wide static values that shop screens read and write; nothing saves them, so each
 * process starts with the defaults (0, false, null, or "" for IP).
 */
package com.welvovel.hellomxt.Main.Xiangniyou;

/**
 * Flags and values that the shop screens share.
 */
public class Constant {
    // this device's network address (Util.IP), sent as "aip"
    public static String IP = "";
    public static int isLogin;
    public static boolean Home_ShuaXin;
    public static String registerSource;
    // "11" when the user's real name is certified, else "00"
    public static String realCertify;
    public static int Mian;
    public static int shop_tpye;
    public static int shop_SuaXin;
    public static int at_top;
    public static boolean at_shop_list;
}
