/*
 * Sets up the status bar in two steps that share the decor view's system UI flags.
 * setImmersiveStatusBar makes the bar transparent and lets the layout reach under it.
 * setStatusBarColor later paints the bar and pulls the content back below it, keeping the other
 * flags.
 */
package com.welvovel.hellomxt.Util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸式（透明、内容延伸到状态栏下）与状态栏颜色。
 */
public class StatusBarUtils {

    /**
     * Makes the status bar transparent with the content drawn beneath it.
     *
     * @param fontIconDark true for dark status bar text and icons (for light backgrounds)
     */
    public static void setImmersiveStatusBar(Activity activity, boolean fontIconDark) {
        Window window = activity.getWindow();
        // A translucent status bar would take priority over the colour set below, so that flag is
        // cleared and the window draws the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag only exists from API 23, so older levels keep light text and
        // icons even when dark ones are asked for.
        if (fontIconDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Colours the status bar. The content then starts below the bar, so the colour shows; the
     * text and icon colour chosen by setImmersiveStatusBar is kept.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
