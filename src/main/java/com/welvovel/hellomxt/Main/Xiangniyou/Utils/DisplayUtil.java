/*
 * Passes the whole-number dp to CommonUtil.dp2px, so 10 dp at density 1.5 gives (int)(15 + 0.5) =
 * 15 pixels.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Utils;

import android.content.Context;

import com.welvovel.hellomxt.Main.Xiangniyou.View.ScrillView.CommonUtil;

/**
 * Converts dp to pixels.
 */
public class DisplayUtil {

    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int dipToPix(Context context, int dip) {
        return CommonUtil.dp2px(context, dip);
    }
}
