/*
 * Takes the hosting activity in its constructor and keeps no state of its own.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Utils;

import android.app.Activity;

/**
 * Login helper of the shop screens, made for the activity that hosts them. BaseFragment builds it
 * and calls nothing on it.
 */
public class App_LoginUtils {

    public App_LoginUtils(Activity activity) {
    }
}
