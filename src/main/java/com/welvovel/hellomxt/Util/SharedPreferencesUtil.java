/*
 * Stores the signed-in user's strings in one private preferences file. Every instance opens the
 * same file by name, so a value put through one instance is read by all the others.
 */
package com.welvovel.hellomxt.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录用户的数据（token、userId、LoginPhone、assetStatus、verifyStatus）。
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "hellomxt_user";

    private SharedPreferences sharedPreferences;

    public SharedPreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, or "" when the key has none
     */
    public String getSP(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * A null value removes the key, so getSP then gives "".
     */
    public void putSP(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk later, so a following
        // getSP already sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    // 退出登录或登录失效时清除全部数据
    public void clearSP() {
        sharedPreferences.edit().clear().apply();
    }
}
