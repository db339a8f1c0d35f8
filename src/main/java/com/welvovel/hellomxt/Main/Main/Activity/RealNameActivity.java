/*
 * Shows the user's stored real name and ID number, or collects them and submits them to the
 * presenter. In initView it first requests a recommendation, runs the update check when the two
 * App version fields differ, and sends the user to login when App.inReview is "1". The "type"
 * extra picks the mode: "1" is read-only and waits for onShowSuccess to fill the fields, and any
 * other value enables editing and the submit button. A successful submit posts a RefreshBean and
 * opens ApplyLoanActivity with the cached recommendation if it has arrived, then stores
 * verifyStatus "1" and finishes. The back icon and the hardware back key both go through exit().
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.RealNameBean;
import com.welvovel.hellomxt.Main.Bean.RealNameSaveNeedBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Contract.RealNameContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.RealNamePresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import es.dmoral.toasty.Toasty;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class RealNameActivity extends BaseMvpActivity<RealNamePresenter> implements RealNameContract.View {
    @BindView(R.id.icon_real_name_back)
    LinearLayout icon_real_name_back;
    @BindView(R.id.real_name_layout)
    RelativeLayout real_name_layout;
    @BindView(R.id.real_name_edit_name)
    EditText real_name_edit_name;
    @BindView(R.id.real_name_edit_card)
    EditText real_name_edit_card;
    @BindView(R.id.real_name_bottom_next)
    TextView real_name_bottom_next;
    /**
     * Launching intent, read for "type" in initView and for "otherType" in onSuccess; onSuccess
     * declares a local of the same name, so this field is used there only inside the first if.
     */
    private Intent intent;
    /**
     * Filled only by onRecommendSuccess, so it stays null until that response arrives, and
     * onRecommendError leaves it untouched; onSuccess checks it before reading product fields.
     */
    private MainRecommendBean data;
    private UpdateDialogUtil updateDialogUtil;
    private SharedPreferencesUtil sharedPreferencesUtil;


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Created first because onShowError, onError and exit all read or clear preferences
        // through it.
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        updateDialogUtil = new UpdateDialogUtil(this);
        // Asynchronous request whose result lands in onRecommendSuccess; the submit can finish
        // before it does.
        presenter.getMainRecommendData(new MainRecommendNeedBean("1007"));
        if (!App.AppVersion.equals(App.AppUpdateVersion)){
            updateDialogUtil.UpdateRetrofit();
        }
        // Closes the main screen through its static reference and opens login, but does not finish
        // this activity, so the setup below still runs.
        if(App.inReview.equals("1")){
            if (MainActivity.mainActivity!=null){
                MainActivity.mainActivity.finish();
            }

            startActivity(new Intent(context, LoginActivity.class));
        }
        intent = getIntent();

        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        // Routed through exit() so the icon behaves like the hardware back key and gets the same
        // confirmation dialog.
        icon_real_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                exit();
            }
        });
        if (intent.getStringExtra("type").equals("1")){
            // Read-only mode: the fields are disabled and the layout stays at its layout default
            // until onShowSuccess shows it or onShowError hides it.
            presenter.getShowData();
            real_name_bottom_next.setVisibility(View.GONE);
            real_name_edit_name.setEnabled(false);
            real_name_edit_card.setEnabled(false);
        }else {
            // Edit mode shows the form at once instead of waiting for a server response.
            real_name_layout.setVisibility(View.VISIBLE);
            real_name_bottom_next.setVisibility(View.VISIBLE);
            real_name_edit_name.setEnabled(true);
            real_name_edit_card.setEnabled(true);
            real_name_bottom_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    // The only validation is a non-empty name and an ID of at least 15 characters:
                    // an 18-character ID passes, a 14-character one gets the toast, and the
                    // content itself is not checked.
                    if (real_name_edit_name.getText().toString().length()>0 && real_name_edit_card.getText().toString().length()>14){
                        // The ID number is passed as the first argument and the name as the
                        // second.
                        RealNameSaveNeedBean bean = new RealNameSaveNeedBean(real_name_edit_card.getText().toString(),real_name_edit_name.getText().toString());
                        presenter.getData(bean);
                    }else{
                        Toasty.normal(context, "请输入正确的身份证与姓名").show();
                    }



                }
            });
        }
    }

    @Override
    protected RealNamePresenter initPresenter() {
        return new RealNamePresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onShowSuccess(RealNameBean bean) {
        real_name_layout.setVisibility(View.VISIBLE);
        // Both values come from the nested user-verify object of the response.
        real_name_edit_name.setText(bean.getUserVerify().getName());
        real_name_edit_card.setText(bean.getUserVerify().getIdNo());
    }

    @Override
    public void onShowError(ResponseException e) {
        real_name_layout.setVisibility(View.GONE);

        // Code "-1" ends the session: all stored preferences are cleared, the main screen is
        // closed and login opens, while any other code only shows the server message.
        if (e.getCode().equals("-1")){
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity!=null){
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }else{
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    @Override
    public void onSuccess(BlankBean bean) {
        // A non-empty "otherType" extra posts the "LoanDetailsRefresh" tag, and otherwise
        // "RealNameRefresh" is posted.
        if (StringUtils.isNotEmpty(intent.getStringExtra("otherType"))){
            EventBus.getDefault().post(new RefreshBean("LoanDetailsRefresh"));
        }else{
            EventBus.getDefault().post(new RefreshBean("RealNameRefresh"));
        }
        // Loan amount and term are passed as fixed strings "5" and "3". The product goes along
        // only if the recommendation has arrived.
        Intent intent = new Intent(RealNameActivity.this, ApplyLoanActivity.class);
        intent.putExtra("otherType","LoanDetails");
        intent.putExtra("loanAmount","5");
        intent.putExtra("loanTerm","3");
        if (data != null) {
            intent.putExtra("goodsId",data.getInfo().getId());
            intent.putExtra("goodsName",data.getInfo().getGoodsName());
        }
        startActivity(intent);
        // Stored after the next screen is started and before finish, so later reads of
        // verifyStatus see "1".
        sharedPreferencesUtil.putSP("verifyStatus","1");
        finish();
    }

    @Override
    public void onError(ResponseException e) {
        // Messages longer than 10 characters become a long toast whatever the code is, so an
        // 11-character message with code "-1" does not log the user out; only shorter messages
        // reach the code check.
        if (e.getErrorMsg().toString().length()>10){
            Toasty.normal(context, e.ErrorMsg,Toast.LENGTH_LONG).show();
        }else{
            if (e.getCode().equals("-1")){
                sharedPreferencesUtil.clearSP();
                if (MainActivity.mainActivity!=null){
                    MainActivity.mainActivity.finish();
                }
                startActivity(new Intent(context, LoginActivity.class));
            }else{
                Toasty.normal(context, e.ErrorMsg).show();
            }
        }
    }

    @Override
    public void onRecommendSuccess(MainRecommendBean data) {
        // Cached for onSuccess, which forwards its product id and name to ApplyLoanActivity.
        this.data = data;
    }

    @Override
    public void onRecommendError(ResponseException e) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled, and returning true consumes it, so the
        // default back action does not finish the activity and exit() decides instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit(){
        // When assetStatus is "0" the user must confirm leaving in a dialog; any other stored
        // value finishes right away.
        if (sharedPreferencesUtil.getSP("assetStatus").equals("0")){
            // Builds a centred dialog that cannot be closed by tapping outside, with side margins
            // of 50 millimetres converted to pixels through the display metrics.
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_loan_details_authentication)     // 设置dialog布局文件
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                            RelativeLayout layout = (RelativeLayout) holder.getConvertView().findViewById(R.id.dialog_loan_details_authentication_close);
                            TextView go = (TextView) holder.getConvertView().findViewById(R.id.dialog_loan_details_authentication_go);

                            // This button only dismisses the dialog, so the user stays on the
                            // form.
                            go.setText("继续认证");
                            go.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AntiShakeUtils.isInvalidClick(v)) {
                                        return;
                                    }
                                    baseNiceDialog.dismiss();
                                }
                            });
                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AntiShakeUtils.isInvalidClick(v)) {
                                        return;
                                    }
                                    // The close area finishes the activity and then dismisses the
                                    // dialog.
                                    finish();
                                    baseNiceDialog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.5f)     // 黑暗度
                    .setGravity(Gravity.CENTER)     // 居中弹出
                    .setMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 50, this.getResources().getDisplayMetrics()))     // dialog左右两边到屏幕边缘的距离
                    .setOutCancel(false)     // 点击空白区域 dialog 是否消失
                    .show(getSupportFragmentManager());
        }else{
            finish();
        }    }
}
