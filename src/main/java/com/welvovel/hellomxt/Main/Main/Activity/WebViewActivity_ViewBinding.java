/*
 * Looks up the web screen's five views in a root view and stores them in its fields, then nulls
 * them on unbind(). The one-argument constructor uses the window's decor view as root, so the
 * content view must already be set. unbind() runs once; a second call throws
 * IllegalStateException.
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

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.icon_webView_back = Utils.findRequiredViewAsType(source, R.id.icon_webView_back, "field 'icon_webView_back'", LinearLayout.class);
    target.webView_title_name = Utils.findRequiredViewAsType(source, R.id.webView_title_name, "field 'webView_title_name'", TextView.class);
    target.webview_right_other = Utils.findRequiredViewAsType(source, R.id.webview_right_other, "field 'webview_right_other'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field's type is LollipopFixedWebView, so the layout's view with this id must be that
    // class or a subclass, or the lookup throws.
    target.webView_webView = Utils.findRequiredViewAsType(source, R.id.webView_webView, "field 'webView_webView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_webView_back = null;
    target.webView_title_name = null;
    target.webview_right_other = null;
    target.progressBar = null;
    target.webView_webView = null;
  }
}
