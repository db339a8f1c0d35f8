/*
 * Inflates the loading layout once in the constructor and keeps its text view, so setLoad_String
 * can change the line before the dialog shows or while it does.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.View;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.welvovel.hellomxt.R;

/**
 * Loading mask: a spinner with a line of text. A touch outside does not close it; the back key
 * does.
 */
public class LoadDialog extends Dialog {
    private TextView load_text;

    public LoadDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xn_dialog_load);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        load_text = findViewById(R.id.xn_load_text);
    }

    public void setLoad_String(String text) {
        load_text.setText(text);
    }
}
