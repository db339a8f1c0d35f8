/*
 * Keeps one timestamp per view and compares each new click against it.
 */
package com.welvovel.hellomxt.Util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防止重复点击：同一个View在间隔时间内的再次点击视为无效点击。
 */
public class AntiShakeUtils {

    /**
     * Clicks on one view closer together than this, in milliseconds, count as repeats.
     */
    private static final long INTERNAL_TIME = 1000;

    /**
     * Time of the last accepted click of each view; a view that is gone drops out by itself.
     */
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    /**
     * @return true when this click repeats the view's last accepted click too soon, so the caller
     * ignores it
     */
    public static boolean isInvalidClick(View v) {
        // uptimeMillis is not affected by wall-clock changes, so setting the device time does not
        // shift the gap.
        long now = SystemClock.uptimeMillis();
        Long last = lastClickTimes.get(v);
        if (last != null && now - last < INTERNAL_TIME) {
            return true;
        }
        // Only an accepted click resets the time. Clicks at 0, 600 and 1100 ms are accepted,
        // ignored, and accepted, since 1100 - 0 is not under 1000.
        lastClickTimes.put(v, now);
        return false;
    }
}
