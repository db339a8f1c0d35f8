/*
 * Shows msg as a short toast through App.getContext(); each call queues a new toast.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.View;

import android.widget.Toast;

import com.welvovel.hellomxt.App;

/**
 * A short toast shown with the application's context, so callers need no context of their own.
 */
public class AT_Toast {

    public static void AT_Toast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
