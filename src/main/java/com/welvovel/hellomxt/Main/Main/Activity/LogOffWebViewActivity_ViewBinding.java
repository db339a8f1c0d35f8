/*
 * Fills the six bound view fields of LogOffWebViewActivity by looking up each id under a root view
 * and casting it to the field's type. unbind sets them back to null.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.LollipopFixedWebView;

public class LogOffWebViewActivity_ViewBinding implements Unbinder {
    private LogOffWebViewActivity target;

    public LogOffWebViewActivity_ViewBinding(LogOffWebViewActivity target) {
        // With no root view given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LogOffWebViewActivity_ViewBinding(LogOffWebViewActivity target, View source) {
        this.target = target;

        // The quoted field text is used in the error raised when the id is missing or the view has
        // a different type.
        target.icon_webView_back = Utils.findRequiredViewAsType(source, R.id.icon_webView_back, "field 'icon_webView_back'", LinearLayout.class);
        target.webView_title_name = Utils.findRequiredViewAsType(source, R.id.webView_title_name, "field 'webView_title_name'", TextView.class);
        target.webview_right_other = Utils.findRequiredViewAsType(source, R.id.webview_right_other, "field 'webview_right_other'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.webView_webView = Utils.findRequiredViewAsType(source, R.id.webView_webView, "field 'webView_webView'", LollipopFixedWebView.class);
        target.logoff_bottom_button = Utils.findRequiredViewAsType(source, R.id.logoff_bottom_button, "field 'logoff_bottom_button'", TextView.class);
    }

    @Override
    public void unbind() {
        LogOffWebViewActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_webView_back = null;
        target.webView_title_name = null;
        target.webview_right_other = null;
        target.progressBar = null;
        target.webView_webView = null;
        target.logoff_bottom_button = null;
    }
}
