/*
 * Settings screen that shows the phone number and avatar passed in the intent and links to the
 * profile, agreement and account-cancellation screens. The logout button calls presenter.getData,
 * and onSuccess clears preferences, closes the main screen and opens login. The update check
 * builds its own Retrofit client, compares the server's version string with the installed
 * versionName and hands an AppUpdate to UpdateManager. The activity registers on EventBus in
 * initView and unregisters in onDestroy, and a sticky FaceUrlBean reloads the avatar.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.FaceUrlBean;
import com.welvovel.hellomxt.Main.Bean.UpdateBean;
import com.welvovel.hellomxt.Main.Main.Contract.SettingContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.SettingPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.GetAppInformation;
import com.welvovel.hellomxt.Util.LoadingDialogUtil;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.welvovel.hellomxt.Util.entity.AppUpdate;
import com.welvovel.hellomxt.Util.utils.UpdateManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.setting_back)
    LinearLayout setting_back;
    @BindView(R.id.setting_head_img)
    RoundedImageView setting_head_img;
    @BindView(R.id.setting_phone)
    TextView setting_phone;
    @BindView(R.id.setting_data_layout)
    RelativeLayout setting_data_layout;
    @BindView(R.id.setting_agreement_layout)
    RelativeLayout setting_agreement_layout;
    @BindView(R.id.setting_update_layout)
    RelativeLayout setting_update_layout;
    @BindView(R.id.setting_logoff_layout)
    RelativeLayout setting_logoff_layout;
    @BindView(R.id.setting_quit)
    TextView setting_quit;

    /**
     * Shown before the update request starts and hidden in both onResponse and onFailure, so it is
     * closed on every outcome of the call.
     */
    private LoadingDialogUtil loadingDialogUtil;
    private Intent intent;

    //获取当前版本
    private PackageInfo packageInfo;

    //获取更新的Dialog
    private UpdateDialogUtil updateDialogUtil;

    private SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * force and Silent are always set together from the server's forceUpdate value: "1" gives
     * force 1 and Silent false, and any other non-empty value gives force 0 and Silent true.
     */
    private int force;
    private boolean Silent;


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);

        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        loadingDialogUtil = new LoadingDialogUtil(this);
        updateDialogUtil = new UpdateDialogUtil(this);
        intent = getIntent();
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        setting_phone.setText(intent.getStringExtra("phone"));
        // Disk and memory caches are both skipped, so an avatar at an unchanged URL is downloaded
        // again instead of being served from cache.
        Glide.with(this)
                .load(intent.getStringExtra("head"))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(setting_head_img);


        //获取包管理者
        PackageManager packageManager = context.getPackageManager();
        //获取包信息
        try {
            // Flags 0 request only the basic package information, which includes versionName.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        setting_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                finish();
            }
        });
        setting_data_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // The local intent hides the field, so the launching intent is reached through
                // SettingActivity.this; head and phone are always forwarded, and "close" only when
                // it is non-empty.
                Intent intent = new Intent(SettingActivity.this, SettingMyDataActivity.class);
                intent.putExtra("head",SettingActivity.this.intent.getStringExtra("head"));
                intent.putExtra("phone",SettingActivity.this.intent.getStringExtra("phone"));
                if (StringUtils.isNotEmpty(SettingActivity.this.intent.getStringExtra("close"))){
                    intent.putExtra("close",SettingActivity.this.intent.getStringExtra("close"));
                }
                startActivity(intent);
            }
        });
        setting_agreement_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                Intent intent = new Intent(SettingActivity.this, AgreementActivity.class);
                if (StringUtils.isNotEmpty(SettingActivity.this.intent.getStringExtra("close"))){
                    intent.putExtra("close",SettingActivity.this.intent.getStringExtra("close"));
                }
                startActivity(intent);
            }
        });
        setting_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Logout request; the result arrives in onSuccess or onError.
                presenter.getData();
            }
        });
        setting_update_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // The loading dialog is initialised again before it is shown on each tap.
                loadingDialogUtil.initLoading();
                loadingDialogUtil.showLoading();
                UpdateRetrofit();
            }
        });
        setting_logoff_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(SettingActivity.this, LogOffWebViewActivity.class);
                intent.putExtra("title","注销协议");
                startActivity(intent);
            }
        });
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    public void UpdateRetrofit() {
        GetAppInformation.getChannelId(this);
        sharedPreferencesUtil = new SharedPreferencesUtil(context);
        // Separate client for the update endpoint: ApiManager.BASE_Text_URL as base, the OkHttp
        // client from RetrofitManager, and Gson to parse the body into UpdateBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiManager.BASE_Text_URL)
                .client(RetrofitManager.getInstance(context).getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiManager service = retrofit.create(ApiManager.class);
        // 封装参数
        Call<UpdateBean> call = service.UpdateUrlData(GetAppInformation.getChannelId(this));
        // enqueue runs the request off the main thread and delivers onResponse or onFailure on
        // Android's main thread, which lets the callbacks touch dialogs and toasts.
        call.enqueue(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                loadingDialogUtil.hideLoading();
                // Three checks in a row (HTTP 200, body code 20000, non-empty forceUpdate), and
                // each failure shows the same toast; for example HTTP 200 with body code 40000
                // reaches the else at the bottom.
                if (response.code() == 200) {
                    if (response.body().getCode() == 20000) {
                        if (StringUtils.isNotEmpty(response.body().getData().getData().getForceUpdate())){
                            if (response.body().getData().getData().getForceUpdate().equals("1")){
                                Silent = false;
                                force = 1;
                            }else{
                                Silent = true;
                                force = 0;
                            }
                            // Equality test only: any two strings that differ build the update
                            // dialog, and identical strings show the already-latest toast.
                            if (!packageInfo.versionName.equals(response.body().getData().getData().getVersionStr())) {
                                // Turns the literal two-character sequence backslash-n in the
                                // server text into real line breaks for the dialog.
                                String remark = response.body().getData().getData().getRemark().replace("\\n", "\n");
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
                                        .savePath("Android/data/com.welvovel.hellomxt/files/apk/")
                                        //设置更新模式
                                        .isSilentMode(Silent)
                                        //1:强制更新（用户无法取消升级）
                                        .forceUpdate(force)
                                        //构建
                                        .build();
                                //初始化
                                UpdateManager updateManager = new UpdateManager();
                                //调用
                                updateManager.startUpdate(context, appUpdate);
                            } else {
                                Toasty.normal(context, "当前已是最新版本").show();
                            }
                        }else{
                            Toasty.normal(context, "检测失败，请稍后再试").show();
                        }
                    } else {
                        Toasty.normal(context, "检测失败，请稍后再试").show();
                    }
                } else {
                    Toasty.normal(context, "检测失败，请稍后再试").show();
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                // A network failure logs the message, shows a retry toast and closes the loading
                // dialog.
                Logger.i("data=====" + t.getMessage());
                Toasty.normal(context, "网络连接失败,请重试").show();
                loadingDialogUtil.hideLoading();
            }
        });
    }

    @Override
    public void onSuccess(BlankBean bean) {
        // Clears every stored preference, closes the main screen through its static reference,
        // opens login and finishes this screen.
        sharedPreferencesUtil.clearSP();
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.finish();
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onError(ResponseException e) {
        // Code "-1" resets the session like onSuccess but leaves this activity open; any other
        // code shows the server message.
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * Being sticky, it also receives the last FaceUrlBean posted before registration, and MAIN
     * mode runs the Glide call on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FaceUrlBean bean) {
        Glide.with(this)
                .load(bean.getFaceUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(setting_head_img);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
