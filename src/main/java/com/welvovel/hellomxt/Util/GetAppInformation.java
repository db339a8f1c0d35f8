/*
 * Reads three facts about the installed app for request headers: the channel from the analytics
 * SDK's configuration, the versionName from the package manager, and the label shown for the app.
 * Each method is a stateless static lookup on the given Context.
 */
package com.welvovel.hellomxt.Util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.analytics.AnalyticsConfig;

/**
 * 获取应用信息：渠道号、版本名、应用名（请求头platCode、appVersion、appName用）。
 */
public class GetAppInformation {

    /**
     * The channel, the same value HttpHeaderInterceptor sends as platCode: "1" when none is set.
     */
    public static String getChannelId(Context context) {
        String channel = AnalyticsConfig.getChannel(context);
        return channel == null ? "1" : channel;
    }

    /**
     * The installed versionName, or "" when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The application's label.
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The label comes from ApplicationInfo, so a label given as a string resource is resolved
        // to its text.
        return packageManager.getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
