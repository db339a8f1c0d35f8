/*
 * Centers a titleless white dialog and, each time it starts, sizes it from the current display
 * width.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.View;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A modal dialog in the middle of the screen, 80% of the screen wide; callers give it its content
 * view.
 */
public class CENTER_Dialog extends Dialog {

    public CENTER_Dialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // A 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels. Since this is read
            // in onStart, a rotated screen is measured again the next time the dialog is shown.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
