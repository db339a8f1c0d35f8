/*
 * Routes every WebView constructor through getFixedContext, so the view gets a suitable context
 * whichever constructor inflation uses.
 */
package com.welvovel.hellomxt.Util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be inflated on Android 5.0/5.1, where inflating a WebView with an
 * appcompat-wrapped context crashes (Resources$NotFoundException): there it is built on a plain
 * configuration context.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        // Only API 21 and 22 take this branch, LOLLIPOP up to but not including M. There the view
        // is built on a context made by createConfigurationContext from an empty Configuration.
        // Every other level keeps the caller's context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
