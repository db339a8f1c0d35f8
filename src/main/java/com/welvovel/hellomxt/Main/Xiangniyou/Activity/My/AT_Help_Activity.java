/*
 * Adds only a static starter to HelpActivity; the screen, its data and its bindings all come from
 * the superclass.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.My;

import android.content.Context;
import android.content.Intent;

import com.welvovel.hellomxt.Main.Main.Activity.HelpActivity;

/**
 * The review-mode help page: HelpActivity's questions of yxrdc/help/list, opened through
 * newInstance. Its views are bound by HelpActivity_ViewBinding.
 */
public class AT_Help_Activity extends HelpActivity {

    public static void newInstance(Context activity) {//方便全局调用
        // Starts the screen with no extras.
        activity.startActivity(new Intent(activity, AT_Help_Activity.class));
    }
}
