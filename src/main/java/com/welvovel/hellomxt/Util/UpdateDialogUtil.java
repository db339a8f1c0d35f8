/*
 * Runs a silent update check. It asks the update API for this channel's latest version through a
 * Retrofit built on the app's shared OkHttp client. On a usable answer with a different version
 * string, it builds an AppUpdate and hands it to UpdateManager, which shows the dialog and does
 * the download. The Activity given to the constructor is both the Context of the request and the
 * host of the dialog.
 */
package com.welvovel.hellomxt.Util;

import android.app.Activity;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.UpdateBean;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.entity.AppUpdate;
import com.welvovel.hellomxt.Util.utils.UpdateManager;
import com.orhanobut.logger.Logger;


import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 检查更新：向服务器询问最新版本，版本与App.AppVersion不同时显示更新对话框。
 * Unlike SettingActivity's manual check, it says nothing when there is no update or the check
 * fails.
 */
public class UpdateDialogUtil {

    private Activity activity;

    public UpdateDialogUtil(Activity activity) {
        this.activity = activity;
    }

    public void UpdateRetrofit() {
        // A new Retrofit is built for every check, but the OkHttpClient comes from
        // RetrofitManager, so the connection pool and interceptors are shared with the app's other
        // calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiManager.BASE_Text_URL)
                .client(RetrofitManager.getInstance(activity).getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiManager service = retrofit.create(ApiManager.class);
        // The channel is sent as the parameter, the same value that GetAppInformation gives for
        // the request headers.
        Call<UpdateBean> call = service.UpdateUrlData(GetAppInformation.getChannelId(activity));
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                // The screen may have been closed while the check ran: no dialog then.
                if (activity.isFinishing()) {
                    return;
                }
                // Same rules as SettingActivity: HTTP 200, code 20000 and a forceUpdate value make
                // an answer; "1" means forced and not silent.
                if (response.code() == 200 && response.body().getCode() == 20000
                        && StringUtils.isNotEmpty(response.body().getData().getData().getForceUpdate())) {
                    // Only the exact string "1" counts as forced; "0" or any other non-empty value
                    // gives a silent, cancellable update.
                    boolean force = response.body().getData().getData().getForceUpdate().equals("1");
                    // Versions are compared for equality, not order: any server version that
                    // differs from App.AppVersion, even an older one, leads to the dialog.
                    if (!App.AppVersion.equals(response.body().getData().getData().getVersionStr())) {
                        // The remark arrives with literal backslash-n pairs, which become line
                        // breaks.
                        String remark = response.body().getData().getData().getRemark().replace("\\n", "\n");
                        // When force is true the update gets isSilentMode false and forceUpdate 1;
                        // otherwise it gets true and 0. The save path is relative, and
                        // UpdateManager puts it under the external storage root.
                        AppUpdate appUpdate = new AppUpdate.Builder()
                                //设置更新请求地址
                                .newVersionUrl(response.body().getData().getData().getUpdateUrl())
                                //设置标题文本
                                .updateTitle("发现新版本")
                                //设置描述文本
                                .updateInfo(remark)
                                //设置更新按钮文本
                                .updateText(R.string.dialog_update_ok)
                                //设置取消按钮文本
                                .updateTextCancel(R.string.dialog_update_no)
                                //设置模块保存路径
                                .savePath("Android/data/" + activity.getPackageName() + "/files/apk/")
                                //设置更新模式
                                .isSilentMode(!force)
                                //1:强制更新（用户无法取消升级）
                                .forceUpdate(force ? 1 : 0)
                                //构建
                                .build();
                        new UpdateManager().startUpdate(activity, appUpdate);
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                // A failed check is only logged: the user sees nothing and no retry is made.
                Logger.i("update check failed: " + t.getMessage());
            }
        });
    }
}
