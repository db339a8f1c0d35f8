/*
 * Shows an account-cancellation agreement page in a WebView and lets the user confirm cancelling
 * the account. onCreate asks the server for the agreement address, and either callback then calls
 * initWebView, which wires the title-bar buttons, configures the WebView and loads url. The
 * confirm button sends a logoff request for the stored userId; on success it clears preferences,
 * finishes the main screen if it exists, opens the login screen and closes this one. The url field
 * is shared state: the first load, the popup's reload option and its external-browser option all
 * use whatever address the agreement request left in it.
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

import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.AccountLogoutAgreementBean;
import com.welvovel.hellomxt.Main.Bean.LogoffBean;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.GetAppInformation;
import com.welvovel.hellomxt.Util.LollipopFixedWebView;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;

import es.dmoral.toasty.Toasty;

/**
 * All fields marked with BindView stay null until ButterKnife.bind runs in onCreate, so nothing
 * may touch them before that call.
 */
public class LogOffWebViewActivity  extends AppCompatActivity {
    @BindView(R.id.icon_webView_back)
    LinearLayout icon_webView_back;//后退按钮
    @BindView(R.id.webView_title_name)
    TextView webView_title_name;//标题栏
    @BindView(R.id.webview_right_other)
    TextView webview_right_other;//点击其他
    @BindView(R.id.progressBar)
    ProgressBar progressBar;//progressBar进度条
    @BindView(R.id.webView_webView)
    LollipopFixedWebView webView_webView;//WebView
    @BindView(R.id.logoff_bottom_button)
    TextView logoff_bottom_button;//确定注销
    private SharedPreferencesUtil sharedPreferencesUtil;
    private Context mContext;
    public static LogOffWebViewActivity webViewActivity;  //静态变量
    /**
     * Refreshed from getIntent() on each initWebView call and read later by onReceivedTitle for
     * the optional title extra.
     */
    private Intent intent;
    /**
     * Fallback address, used when the agreement request fails or returns an empty list; otherwise
     * it is replaced in onSuccess before initWebView reads it.
     */
    private String url = "https://logoff.example/orange/#/appstore/accountLogout";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-registers the listeners and clients on the existing views and loads url again.
        initWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_logoff);
        ButterKnife.bind(this);
        // Exposes the current instance through a static field, cleared again in onDestroy.
        webViewActivity = this;
        mContext = this;
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        // The page is loaded only from inside these callbacks, so the WebView stays empty until
        // the agreement request ends, whether it succeeds or fails.
        RequestManager.getInstance().execute(null,
                RetrofitManager.getInstance(this).create(ApiManager.class).AccountLogoutAgreement(GetAppInformation.getChannelId(this),GetAppInformation.getAppVersionName(this), GetAppInformation.getAppName(this)),
                new LoadingObserver<AccountLogoutAgreementBean>(this, true, true) {
                    @Override
                    protected void onSuccess(AccountLogoutAgreementBean bean) {
                        // Only the first entry is used; an empty list keeps the fallback address.
                        if (!bean.list.isEmpty()) {
                            url = bean.list.get(0).url;
                        }
                        initWebView();
                    }
                    @Override
                    protected void onError(ResponseException e) {
                        initWebView();
                    }
                });
        //确认注销
        logoff_bottom_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account to cancel is taken from the userId saved in shared preferences.
                RequestManager.getInstance().execute(null, RetrofitManager.getInstance(LogOffWebViewActivity.this).create(ApiManager.class).Logoff(sharedPreferencesUtil.getSP("userId")),new LoadingObserver<LogoffBean>(LogOffWebViewActivity.this,true,true) {
                    @Override
                    protected void onSuccess(LogoffBean bean) {
                        // Preferences are cleared before the login screen opens, so the stored
                        // session data, including userId, is gone when login starts.
                        sharedPreferencesUtil.clearSP();
                        // The main screen's static reference may be null when that screen is
                        // already destroyed; the check avoids calling finish on null.
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.finish();
                        }
                        Intent intent = new Intent(LogOffWebViewActivity.this, LoginActivity.class);
                        startActivity(intent);
                        Toasty.normal(LogOffWebViewActivity.this, "账号已注销").show();
                        finish();
                    }
                    @Override
                    protected void onError(ResponseException e) {

                    }
                });
            }
        });
    }

    /**
     * Can run more than once, from onCreate's callbacks and from onNewIntent; each run replaces
     * the click listeners and clients and loads url again.
     */
    private void initWebView() {
        intent = getIntent();
        icon_webView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks rejected by isInvalidClick are ignored, and the same guard is used on
                // both popup options.
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Steps back through the WebView history first and closes the screen only when
                // there is no earlier page.
                if (webView_webView.canGoBack()) {
                    webView_webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webview_right_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Dims the whole window to 0.4 while the popup is shown; it returns to 1 on any
                // touch seen by the interceptor or when an option is chosen.
                backgroundAlpha(0.4f);
                View popupView = LayoutInflater.from(mContext).inflate(R.layout.item_webview_pop,null,false);
                TextView item_webview_pop_one = popupView.findViewById(R.id.item_webview_pop_one);
                TextView item_webview_pop_two = popupView.findViewById(R.id.item_webview_pop_two);
                // The popup is focusable, and with the transparent background set below, a touch
                // outside it dismisses it.
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setTouchable(true);
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        backgroundAlpha(1f);
                        // Returning false does not consume the touch, so the popup still handles
                        // it normally, such as dismissing on an outside touch or passing a click
                        // to an option.
                        return false;
                    }
                });
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Shown below the more button, shifted 50 pixels to the right.
                popupWindow.showAsDropDown(v, 50, 0);
                item_webview_pop_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AntiShakeUtils.isInvalidClick(v)) return;
                        // Reloads the agreement address held in url, not the page the user has
                        // navigated to.
                        webView_webView.loadUrl(url);
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                    }
                });
                item_webview_pop_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AntiShakeUtils.isInvalidClick(v)) return;
                        //用户可选择自己想要的浏览器
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        //将状态栏改为黑色字体（全屏无效）
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        WebSettings settings = webView_webView.getSettings();
        //使用localStorage则必须打开
        settings.setDomStorageEnabled(true);
        // JavaScript must be on for the script injected in onPageFinished to run.
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        // 设置内置的缩放控件（若为false,则该WebView不可缩放，这是默认的）
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//是否隐藏原生的缩放控件
        settings.setUseWideViewPort(true);//使用宽视口
        settings.setLoadWithOverviewMode(true);//将内容调整到适合WebView大小
        //打开JS定位
        settings.setGeolocationEnabled(true);
        //设置WebView缓存机制
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE only exists from Lollipop, so the call is guarded
            // by the SDK check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);//解决图片不显示
        //加载H5地址
        webView_webView.loadUrl(url);
        //加载进度与标题
        webView_webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, a progress of 45 shows the bar at 45, and reaching 100 hides it.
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
                //优先使用传入的标题，否则使用网页标题
                if (intent.getStringExtra("title") != null) {
                    webView_title_name.setText(intent.getStringExtra("title"));
                } else {
                    webView_title_name.setText(title);
                }
            }
        });
        //在WebView内打开链接，页面加载完隐藏导航条
        webView_webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //隐藏页面的导航条
                view.loadUrl("javascript:function hideStyle(){" +
                        "document.querySelector('#app > iframe').style.display=\"none\";" +
                        "}" +
                        "hideStyle();");
            }

            // The link is loaded in this WebView here, so returning true keeps the WebView from
            // loading it a second time.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //假如点击的是物理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //假如页面存在后退页面
            if (webView_webView.canGoBack()) {
                //返回上一页面
                webView_webView.goBack();
                //提示已经拦截
                return true;
            } else {
                //关闭当前页面
                finish();
                return false;
            }
        }
        //或者执行正常的逻辑
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置弹窗时的屏幕背景透明度
     */
    public void backgroundAlpha(float alpha) {
        // The alpha applies to the activity's whole window, which is what dims the screen behind
        // the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the field still points to this instance, so destroying an older
        // instance does not wipe a newer one.
        if (webViewActivity == this) {
            webViewActivity = null;
        }
    }
}
