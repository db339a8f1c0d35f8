package com.welvovel.hellomxt.Main.Xiangniyou.Utils;

import android.content.Context;

/**
 * Converts dp to pixels.
 */
public class DisplayUtil {

    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int dipToPix(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
