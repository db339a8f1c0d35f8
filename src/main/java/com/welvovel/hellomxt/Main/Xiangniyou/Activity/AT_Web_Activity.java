/*
 * Builds the web screen in initView, which the base activity calls after setting the at_web
 * layout. Both the on-screen back button and the hardware Back key go through back, so either one
 * steps back in the WebView's history before closing the screen. The WebView is kept in a field so
 * that back and onDestroy can reach it.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.R;

/**
 * Shows the page at the "url" extra in a WebView, under a bar with a back button and the "title"
 * extra. Back goes to the previous page and closes the screen from the first one.
 */
public class AT_Web_Activity extends BaseActivity {
    private WebView at_web_view;

    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.xn_title_bg).init();
        TextView at_web_title = findViewById(R.id.at_web_title);
        at_web_view = findViewById(R.id.at_web_view);
        // Either extra may be missing: a missing title shows as empty text, and a missing url
        // leaves the page blank.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        at_web_title.setText(title == null ? "" : title);
        findViewById(R.id.at_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        WebSettings settings = at_web_view.getSettings();
        // Script and DOM storage are turned on so that pages which need them can run and keep
        // their data.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this WebView rather than in a browser.
        at_web_view.setWebViewClient(new WebViewClient());
        if (url != null) {
            at_web_view.loadUrl(url);
        }
    }

    private void back() {
        if (at_web_view.canGoBack()) {
            at_web_view.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled, so back runs once per press; all other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases it before the activity goes away; the check covers an
        // activity that ended before initView set the field.
        if (at_web_view != null) {
            at_web_view.destroy();
        }
        super.onDestroy();
    }
}
