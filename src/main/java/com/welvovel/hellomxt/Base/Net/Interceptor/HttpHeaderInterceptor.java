/*
 * Adds four headers to each outgoing OkHttp request before passing it on down the chain: the saved
 * login token, a channel-based platCode, the app's version name and a device string.
 */
package com.welvovel.hellomxt.Base.Net.Interceptor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.umeng.analytics.AnalyticsConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {

    /**
     * This is static, so every instance reads the context passed to the most recent constructor
     * call.
     */
    private static Context context;
    private SharedPreferencesUtil sharedPreferencesUtil;

    private String headerToken;
    private PackageInfo packageInfo;

    public HttpHeaderInterceptor(Context context) {
        HttpHeaderInterceptor.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read again on every request, so a token saved after login takes effect
        // without rebuilding the client.
        sharedPreferencesUtil = new SharedPreferencesUtil(context);
        //登录后保存的token
        headerToken = sharedPreferencesUtil.getSP("token");
        PackageManager manager = context.getPackageManager();
        try {
            packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String token = headerToken;
        // platCode falls back to "1" when no channel is set. The device value is brand, space,
        // model, colon and OS release, for example "Brand Model:13".
        Request.Builder builder = chain.request()
                .newBuilder().addHeader(
                        "token",
                        token
                ).addHeader(
                        "platCode",
                        AnalyticsConfig.getChannel(context) == null ? "1" : AnalyticsConfig.getChannel(context)
                ).addHeader(
                        "appVersion",
                        packageInfo.versionName
                ).addHeader(
                        "device",
                        Build.BRAND + " " + Build.MODEL + ":" + Build.VERSION.RELEASE
                );
        return chain.proceed(builder.build());
    }
}
