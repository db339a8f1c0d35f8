/*
 * Writes to the error log under one tag: LogE always, LogCs only in debug builds, and LogAllE in
 * pieces. The "" + msg turns a null message into the text "null" instead of passing null to Log.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Utils;

import android.util.Log;

import com.welvovel.hellomxt.BuildConfig;

/**
 * Debug logging of the shop screens, at error level under the tag "LogE".
 */
public class LogE {
    private static final String TAG = "LogE";
    /**
     * Log drops the end of a longer message, so LogAllE writes it in pieces of this size.
     */
    private static final int PIECE = 3000;

    public static void LogE(String msg) {
        Log.e(TAG, "" + msg);
    }

    /**
     * 测试: test output such as whole reply bodies, written only in debug builds.
     */
    public static void LogCs(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, "" + msg);
        }
    }

    /**
     * Writes a long message whole, in pieces.
     */
    public static void LogAllE(String msg) {
        String text = "" + msg;
        // A 7000-character message gives pieces starting at 0, 3000 and 6000, the last one 1000
        // long; an empty message logs nothing.
        for (int i = 0; i < text.length(); i += PIECE) {
            Log.e(TAG, text.substring(i, Math.min(text.length(), i + PIECE)));
        }
    }
}
