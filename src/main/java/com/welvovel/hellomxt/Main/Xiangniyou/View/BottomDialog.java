/*
 * Sets gravity and background in the constructor and the size in onStart. The dialog therefore
 * opens pinned to the bottom edge, as wide as the window allows and as tall as its content.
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
 * A dialog that sits at the bottom of the screen at full width; callers give it its content view.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Activity activity) {
        super(activity);
        // A window feature must be requested before any content view is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The width is set once the window is shown, since the theme's width applies until then.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
