/*
 * Application subclass that, when the process starts, installs multidex, records the installed
 * version name, switches AutoSize to millimetre subunits, sets Umeng page collection to automatic,
 * opens two private SharedPreferences files with one shared editor each, and calls IP.GetNetIp.
 * Other code reaches the context, instance, preferences and editors through static fields, which
 * stay null until onCreate has run.
 */
package com.welvovel.hellomxt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.welvovel.hellomxt.Util.IP;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class App extends Application {
    private static Context mContext;
    private static App mApplication;
    public static SharedPreferences settings;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences settingsvideo;
    public static SharedPreferences.Editor editorvideo;
    public static String inReview="1";
    public static String AppVersion;
    public static String AppUpdateVersion;
    public static String inReviewUpdate;


    // Multidex goes in before onCreate, so classes of the secondary dex files are found from the
    // start.
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mApplication=this;
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            // If the package lookup throws, the exception is only printed and AppVersion stays
            // null.
            AppVersion = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With dp and sp support off, AutoSize adapts only the mm subunit.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false).setSupportSP(false).setSupportSubunits(Subunits.MM);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        settings = getApplicationContext().getSharedPreferences("AT_APP",MODE_PRIVATE);
        editor = settings.edit();
        settingsvideo = getApplicationContext().getSharedPreferences("HJ_Video",MODE_PRIVATE);
        editorvideo = settingsvideo.edit();
        IP.GetNetIp();

    }

    /**
     * Returns null if called before onCreate has set it.
     */
    public static Context getContext() {
        return mContext;
    }
    public static App getIntance(){
        return mApplication;
    }
}
