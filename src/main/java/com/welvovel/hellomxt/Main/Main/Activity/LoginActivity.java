/*
 * Drives the phone-number login screen. One text watcher enables the login button once both fields
 * are long enough. The code button asks the presenter for an SMS code, and a 60-second countdown
 * starts only when the presenter reports that the code was sent. The login button, after a
 * combined permission request, sends phone, code and channel id through the presenter. On creation
 * and on each new intent, stored preferences are cleared and the agreement list is fetched with
 * Retrofit, which turns two spans of the agreement line into links and sets App.inReview, the
 * value onSuccess reads to choose the next screen.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.LoginBean;
import com.welvovel.hellomxt.Main.Bean.LoginNeedBean;
import com.welvovel.hellomxt.Main.Bean.RegisterAgreementBean;
import com.welvovel.hellomxt.Main.Main.Contract.LoginContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.LoginPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.GetAppInformation;
import com.welvovel.hellomxt.Util.LoadingDialogUtil;
import com.welvovel.hellomxt.Util.MyClickText;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_title_text)
    TextView login_title_text;   //标题
    @BindView(R.id.login_edit_phone)
    EditText login_edit_phone;  //输入手机号
    @BindView(R.id.login_edit_phone_del)
    ImageView login_edit_phone_del; //删除手机号
    @BindView(R.id.login_edit_code)
    EditText login_edit_code;  //输入验证码
    @BindView(R.id.login_edit_code_button)
    TextView login_edit_code_button;  //获取验证码
    @BindView(R.id.login_bottom_button)
    TextView login_bottom_button;  //登录
    @BindView(R.id.login_bottom_check_layout)
    RelativeLayout login_bottom_check_layout;  //是否同意协议布局
    @BindView(R.id.login_bottom_check)
    ImageView login_bottom_check;  //是否同意协议图片
    @BindView(R.id.login_bottom_agreement)
    TextView login_bottom_agreement;  //阅读协议

    private LoadingDialogUtil loadingDialogUtil;

    /**
     * Toggled by the checkbox layout's click listener. Both the code button and the login button
     * refuse to send requests while it is false, so a fresh screen starts unchecked.
     */
    private boolean readCheck = false;
    /**
     * Created in initView, started only from onMsgSuccess, and cancelled in onDestroy.
     */
    private CountDownTimer timerLogin;
    /**
     * Cleared on each entry so values from an earlier login do not carry over, then filled again
     * by onSuccess.
     */
    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_login;
    }

    /**
     * When the activity is reused for a new intent, it repeats the agreement fetch and the
     * preference clearing from initView, and relies on initView having already created
     * sharedPreferencesUtil.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        inReviewRetrofit();
        sharedPreferencesUtil.clearSP();
    }

    /**
     * Preferences are cleared before anything else can write to them, then listeners and the timer
     * are wired. A single TextCodeChange watches both fields, because its check reads both lengths
     * whichever field changed.
     */
    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        sharedPreferencesUtil.clearSP();
        loadingDialogUtil = new LoadingDialogUtil(this);
        inReviewRetrofit();
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        TextCodeChange textCodeChange = new TextCodeChange();
        login_edit_phone.addTextChangedListener(textCodeChange);
        login_edit_code.addTextChangedListener(textCodeChange);

        login_edit_phone_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInvalidClick drops rapid repeat clicks on the same view; every listener here
                // except the checkbox one returns early on it.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Clearing the field fires the watcher, which hides this icon again and disables
                // the login button.
                login_edit_phone.setText("");
            }
        });
        login_edit_code_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                // Only the length is checked, so a 10-character entry shows the hint and never
                // reaches the presenter; the content itself is not validated here.
                if (login_edit_phone.getText().length() < 11) {
                    Toasty.normal(context, "请填写11位手机号").show();
                } else {
                    if (readCheck) {
                        // The countdown is not started here but in onMsgSuccess, so a failed send
                        // leaves the button usable at once.
                        presenter.getMsgData(login_edit_phone.getText().toString());
                    } else {
                        Toasty.normal(context, "请查看并同意协议").show();
                    }
                }
            }
        });
        // 60000 ms in total with 1000 ms ticks; the label shows whole seconds left, e.g. 45500 ms
        // left gives 45500 / 1000 = "45s", and the button stays disabled until onFinish restores
        // it.
        timerLogin = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips ticks that arrive after the bound views have been set to null by
                // unbinding.
                if (login_edit_code_button == null) {
                    return;
                }
                login_edit_code_button.setText(millisUntilFinished / 1000 + "s");
                login_edit_code_button.setEnabled(false);
            }

            @Override
            public void onFinish() {
                login_edit_code_button.setEnabled(true);
                login_edit_code_button.setText("获取验证码");
            }


        };

        login_bottom_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                // The phone and code are read inside the permission callback, when the combined
                // answer arrives, not at the moment of the click.
                if (readCheck) {
                    RxPermissions rxPermissions = new RxPermissions(LoginActivity.this);
                    // One combined answer for the five permissions, so the login is sent once.
                    rxPermissions.requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写内存权限
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    // The channel id goes into the login request as the third
                                    // LoginNeedBean argument.
                                    String ChannelId = GetAppInformation.getChannelId(LoginActivity.this);
                                    if (permission.granted) {
                                        LoginNeedBean data = new LoginNeedBean(login_edit_phone.getText().toString(), login_edit_code.getText().toString(),
                                                ChannelId);
                                        presenter.getData(data);
                                    } else {
                                        // 权限被拒绝时同样继续登录
                                        LoginNeedBean data = new LoginNeedBean(login_edit_phone.getText().toString(), login_edit_code.getText().toString(),
                                                ChannelId);
                                        presenter.getData(data);
                                    }
                                }
                            });

                } else {
                    Toasty.normal(context, "请查看并同意协议").show();
                }
            }
        });
        login_bottom_check_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips readCheck and swaps the icon in the same step, so the image always matches
                // the flag.
                if (readCheck) {
                    login_bottom_check.setImageDrawable(getResources().getDrawable(R.drawable.loan_icon_no_check));
                    readCheck = false;
                } else {
                    login_bottom_check.setImageDrawable(getResources().getDrawable(R.drawable.loan_icon_check));
                    readCheck = true;
                }
            }
        });


    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Shared by both input fields. All the work is in onTextChanged, which rebuilds the whole
     * button state from both fields' current lengths rather than from the change arguments.
     */
    class TextCodeChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Login is enabled only with at least 11 phone characters and at least 6 code
            // characters; 11 and 5 keep it disabled. While both hold, each keystroke also hides
            // the keyboard.
            boolean phoneFalg = login_edit_phone.getText().length() > 10;
            boolean codeFlag = login_edit_code.getText().length() > 5;
            boolean phonehasData = login_edit_phone.getText().length() > 0;
            if (phoneFalg & codeFlag) {
                login_bottom_button.setBackground(getResources().getDrawable(R.drawable.shape_login_button_on));
                login_bottom_button.setEnabled(true);
                //隐藏键盘
                hideKeyboard(login_bottom_button);
            } else {
                login_bottom_button.setBackground(getResources().getDrawable(R.drawable.shape_login_button_off));
                login_bottom_button.setEnabled(false);
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the phone field
            // is empty.
            if (phonehasData) {
                login_edit_phone_del.setVisibility(View.VISIBLE);
            } else {
                login_edit_phone_del.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onSuccess(LoginBean data) {
        // The token goes to two stores: the App-wide editor under accessToken, committed
        // synchronously, and the preferences wrapper together with the status fields and the
        // entered phone. The "" + prefix stores the text "null" if the token is null.
        App.editor.putString("accessToken", "" + data.getToken());
        App.editor.commit();

        sharedPreferencesUtil.putSP("token", data.getToken());
        sharedPreferencesUtil.putSP("assetStatus", data.getAssetStatus());
        sharedPreferencesUtil.putSP("verifyStatus", data.getVerifyStatus());
        sharedPreferencesUtil.putSP("userId", data.getUserId());
        sharedPreferencesUtil.putSP("LoginPhone", login_edit_phone.getText().toString());

        // App.inReview is set by the agreement request, and if that call has not answered yet,
        // this reads whatever value App already held. "1" routes to FalseMainActivity and any
        // other value to MainActivity; finish removes the login screen from the back stack either
        // way.
        if (App.inReview.equals("1")) {
            Logger.i("1111111111111111111111111");
            startActivity(new Intent(LoginActivity.this, FalseMainActivity.class));
            finish();
        } else {
            Logger.i("222222222222222222222222222");
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onError(ResponseException ex) {
        // Shows the exception's ErrorMsg as a toast; no input is cleared, so the user can retry
        // straight away.
        Toasty.normal(context, ex.ErrorMsg).show();
    }

    @Override
    public void onMsgSuccess(BlankBean data) {
        // Starting the countdown here ties the 60-second lockout to a successful send.
        timerLogin.start();
    }

    @Override
    public void onMsgError(ResponseException ex) {
        Toasty.normal(context, ex.ErrorMsg).show();
    }

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long mExitTime;

    public void exit() {
        // A second press within 2000 ms launches the home screen instead of finishing, so this
        // activity stays in its task. For example, presses at t and t+1500 ms go home, while t and
        // t+2500 ms show the hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toasty.normal(context, "再按一次退出").show();
            mExitTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled; repeated events fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        // Works from any attached view, because only its window token is needed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks once the activity is destroyed.
        if (timerLogin != null) {
            timerLogin.cancel();
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds its own Retrofit instance on BASE_Text_URL with the shared OkHttp client and requests
     * the agreement list for this channel id, version name and app name. The answer arrives
     * asynchronously. A non-200 status, a body code other than 20000, or a network failure each
     * set App.inReview to "1"; only a successful answer takes the value from the body.
     */
    public void inReviewRetrofit() {
        Retrofit retrofit;
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiManager.BASE_Text_URL)
                .client(RetrofitManager.getInstance(context).getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiManager apiManager = retrofit.create(ApiManager.class);
        Call<RegisterAgreementBean> call = apiManager.RegisterAgreementData(GetAppInformation.getChannelId(this), GetAppInformation.getAppVersionName(this),
                GetAppInformation.getAppName(this));
        call.enqueue(new Callback<RegisterAgreementBean>() {
            @Override
            public void onResponse(Call<RegisterAgreementBean> call, Response<RegisterAgreementBean> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 20000) {
                        // The spans depend on character offsets in this 28-character text: 11 to
                        // 19 covers the first bracketed title and 20 to 28 the second, ending at
                        // the last character. Changing the wording means recounting both ranges.
                        String agreementText = "我已阅读并同意星河优选《用户注册协议》和《用户隐私协议》";
                        SpannableString spannableString = new SpannableString(agreementText);
                        // The registration link is item 0's URL when item 0's title matches,
                        // otherwise item 1's. The privacy link checks item 1 first and mirrors
                        // this, so the list must hold at least two entries.
                        String url = response.body().getDataBean().getList().get(0).getAgreement().equals("《用户注册服务协议》") ? response.body().getDataBean().getList().get(0).getUrl() : response.body().getDataBean().getList().get(1).getUrl();
                        String yinsi = response.body().getDataBean().getList().get(1).getAgreement().equals("《隐私协议》") ? response.body().getDataBean().getList().get(1).getUrl() : response.body().getDataBean().getList().get(0).getUrl();
                        spannableString.setSpan(new MyClickText(LoginActivity.this, "用户注册协议", url), 11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new MyClickText(LoginActivity.this, "用户隐私协议", yinsi), 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        login_bottom_agreement.setText(spannableString);
                        // LinkMovementMethod makes the click spans react to taps, and the
                        // transparent highlight hides the flash on tap.
                        login_bottom_agreement.setMovementMethod(LinkMovementMethod.getInstance());
                        login_bottom_agreement.setHighlightColor(Color.TRANSPARENT);
                        App.inReview = response.body().getInReview();
                    } else {
                        App.inReview = "1";
                    }
                } else {
                    App.inReview = "1";
                }
            }

            @Override
            public void onFailure(Call<RegisterAgreementBean> call, Throwable t) {
                Logger.i("data=====" + t.getMessage());
                App.inReview = "1";
            }
        });
    }
}
