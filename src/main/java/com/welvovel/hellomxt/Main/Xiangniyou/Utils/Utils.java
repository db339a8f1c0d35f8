/*
 * Gathers small static helpers that share no state except one SecureRandom for the key16 values.
 * Each helper stands alone and needs no call order. The clipboard and network helpers fetch their
 * system service from the context they are given on each call.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvovel.hellomxt.BuildConfig;

import java.security.SecureRandom;

/**
 * Helpers of the shop screens: the random key16 of each request, the build's channel, the
 * clipboard and the network state.
 */
public class Utils {
    /**
     * 62 characters: the digits, then lowercase, then uppercase letters; each key16 character is
     * drawn uniformly from them.
     */
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Shared by every call, so the generator is set up once, not once per key.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * A fresh random string of 16 letters and digits, sent as key16 with every request.
     */
    public static String getRandomValue() {
        StringBuilder value = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            value.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return value.toString();
    }

    /**
     * The build's flavor, which names the channel the app was published on.
     */
    public static String getFlavor(Activity activity) {
        // The value is fixed when the app is built, so every call returns the same text.
        return BuildConfig.FLAVOR;
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labeled "text" and replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Whether a network is connected.
     */
    public static boolean netIsConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
