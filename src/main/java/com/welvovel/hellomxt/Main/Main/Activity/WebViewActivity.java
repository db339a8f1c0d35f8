/*
 * Shows the web page whose address arrives in the "url" intent extra, with a title bar, a
 * load-progress bar and a two-item menu. onCreate binds the views and calls initWebView, which
 * reads the current intent, hooks up the back and menu buttons, configures the WebView and starts
 * loading. It also installs the clients that update progress and title and that run a script on
 * each finished page. onNewIntent runs the same setup for a new intent. Back navigation, by button
 * or key, steps through the WebView history before closing the screen.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.LollipopFixedWebView;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;

public class WebViewActivity extends AppCompatActivity {
    /**
     * Holds the intent that initWebView read last; the menu items read its "url" extra when
     * tapped, so after onNewIntent they use the new address.
     */
    private Intent intent;
    private Context mContext;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at the instance being
     * destroyed, so a newer instance's reference survives an older one's teardown.
     */
    public static WebViewActivity webViewActivity;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first: initWebView reads getIntent(), and without this it would
        // reload the address from the intent that first started the screen.
        setIntent(intent);
        initWebView();
    }

    @BindView(R.id.icon_webView_back)
    LinearLayout icon_webView_back;
    @BindView(R.id.webView_title_name)
    TextView webView_title_name;
    @BindView(R.id.webview_right_other)
    TextView webview_right_other;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView_webView)
    LollipopFixedWebView webView_webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Fills the @BindView fields; initWebView dereferences them, so it must run after this.
        ButterKnife.bind(this);
        webViewActivity = this;
        mContext = this;
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        initWebView();
    }

    private void initWebView() {
        intent = getIntent();
        icon_webView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when AntiShakeUtils.isInvalidClick reports the tap as invalid, so
                // nothing else in the handler runs.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                if (webView_webView.canGoBack()) {
                    webView_webView.goBack();//返回上个页面
                } else {
                    finish();
                }
            }
        });
        webview_right_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Dims the activity window to 0.4 alpha while the menu shows; both menu items and
                // any touch on the popup set it back to 1.
                backgroundAlpha(0.4f);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_webview_pop, null, false);
                TextView item_webview_pop_one = inflate.findViewById(R.id.item_webview_pop_one);
                TextView item_webview_pop_two = inflate.findViewById(R.id.item_webview_pop_two);
                // The final true makes the popup focusable; together with the transparent
                // background set below, a touch outside it dismisses it.
                PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setTouchable(true);
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch reaching the popup restores full opacity; returning false lets
                        // the popup handle the event as usual.
                        backgroundAlpha(1f);
                        return false;
                    }
                });
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Opens the menu below the tapped view, shifted 50 pixels to the right.
                popupWindow.showAsDropDown(v, 50, 0);
                item_webview_pop_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AntiShakeUtils.isInvalidClick(v)) {
                            return;
                        }
                        // Reloads the starting address from the intent, not the page currently
                        // shown.
                        webView_webView.loadUrl(intent.getStringExtra("url"));
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                    }
                });
                item_webview_pop_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AntiShakeUtils.isInvalidClick(v)) {
                            return;
                        }
                        // Hands the starting address to whatever app handles ACTION_VIEW for it;
                        // the WebView itself is left as it is.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")));
                        startActivity(browserIntent);
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        WebSettings webSettings = webView_webView.getSettings();
        //支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // From Lollipop on, HTTP content inside HTTPS pages is blocked by default; compatibility
        // mode lets some of it load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        // Loading starts only after the settings above, so they apply to the first page.
        webView_webView.loadUrl(intent.getStringExtra("url"));
        webView_webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once loading reaches 100 and otherwise shows the reported value,
                // so each new load makes it reappear.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A "title" extra, when given, always wins over the page's own title; otherwise
                // each received page title replaces the bar text.
                if (intent.getStringExtra("title") != null) {
                    webView_title_name.setText(intent.getStringExtra("title"));
                } else {
                    webView_title_name.setText(title);
                }
            }
        });

        webView_webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                // After every finished page, runs a script that sets display none on the first
                // iframe that is a direct child of the element with id app.
                view.loadUrl("javascript:" +
                        "function hideStyle(){" +
                        "document.querySelector('#app > iframe').style.display=\"none\";" +
                        "}hideStyle();");
            }

            // Loaded here, so true keeps the WebView from loading the link a second time.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键，返回上一个浏览界面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key walks the WebView history first and consumes the key; the screen closes
            // only when no history is left.
            if (webView_webView.canGoBack()) {
                webView_webView.goBack();//返回上个页面
                return true;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque); the menu
     * uses 0.4 to dim and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webViewActivity == this) {
            webViewActivity = null;
        }
    }
}
