/*
 * Builds a titleless dialog on the given activity that a touch outside does not close, though the
 * back key still does; it sets no content view of its own.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.View;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * The app-update dialog of the shop screens. The base classes build it; nothing shows it yet.
 */
public class AT_UpApk_Dialog extends Dialog {

    public AT_UpApk_Dialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }
}
