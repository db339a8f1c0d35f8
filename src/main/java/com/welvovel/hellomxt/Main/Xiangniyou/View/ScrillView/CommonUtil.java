/*
 * Reads sizes from the context's display metrics on every call, so the results follow the current
 * configuration.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.View.ScrillView;

import android.content.Context;

/**
 * Screen sizes for the scroll animation of the shop home page.
 */
public class CommonUtil {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds non-negative values to nearest; 3 dp at density
        // 2.625 gives (int)(7.875 + 0.5) = 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
