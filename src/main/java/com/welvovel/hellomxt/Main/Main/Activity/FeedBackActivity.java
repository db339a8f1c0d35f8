/*
 * Collects a name, phone number and message, checks them when submit is tapped, and hands them to
 * the presenter as one FeedBackNeedBean. The presenter answers through onSuccess, which confirms
 * and closes the screen, or through onError. onError either shows the server message or, for code
 * "-1", clears stored preferences and opens the login screen. A phone number passed in the
 * launching intent under "phone" is filled in at start.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.FeedBackNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.FeedBackContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.FeedBackPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;

import es.dmoral.toasty.Toasty;

import org.apache.commons.lang3.StringUtils;

public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View {
    @BindView(R.id.feedback_back)
    LinearLayout feedback_back;
    @BindView(R.id.feedback_name)
    EditText feedback_name;
    @BindView(R.id.feedback_phone)
    EditText feedback_phone;
    @BindView(R.id.feedback_edit_content)
    EditText feedback_edit_content;
    @BindView(R.id.feedback_bottom_text)
    TextView feedback_bottom_text;
    private Intent intent;
    private SharedPreferencesUtil sharedPreferencesUtil;
    @Override
    protected FeedBackPresenter initPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        sharedPreferencesUtil  = new SharedPreferencesUtil(this);
        intent  = getIntent();
        StatusBarUtils.setImmersiveStatusBar(this,true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        feedback_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AntiShakeUtils.isInvalidClick flags are ignored before finishing.
                if (AntiShakeUtils.isInvalidClick(v))
                    return;
                finish();

            }
        });
        // Unlimited lines with horizontal scrolling off make long feedback wrap onto new lines
        // instead of scrolling sideways.
        feedback_edit_content.setMaxLines(Integer.MAX_VALUE);
        feedback_edit_content.setHorizontallyScrolling(false);
        // Only a non-empty extra overwrites the field, so a null or empty value leaves it as the
        // layout defines it.
        if(StringUtils.isNotEmpty(intent.getStringExtra("phone")))
            feedback_phone.setText(intent.getStringExtra("phone"));
        feedback_bottom_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                // Checks run in the order name, phone, content, and only the first failure is
                // reported. The name needs at least 1 char, the phone more than 10 chars (so a
                // 10-digit entry is rejected), and the content at least 5 chars. Only lengths are
                // checked, not whether the phone holds digits.
                if(feedback_name.getText().toString().length()>0){
                    if(feedback_phone.getText().toString().length()>10){
                        if(feedback_edit_content.getText().length()>4){
                            FeedBackNeedBean feedBackNeedBean = new FeedBackNeedBean(feedback_name.getText().toString(),feedback_phone.getText().toString(),feedback_edit_content.getText().toString());
                            // Sends the request; the result comes back through onSuccess or
                            // onError.
                            presenter.getData(feedBackNeedBean);
                        }else{
                            Toasty.normal(context,"内容至少不低于5个字").show();
                        }
                    }else{
                        Toasty.normal(context,"请输入11位手机号").show();
                    }
                }else{
                    Toasty.normal(context,"请输入姓名").show();
                }
            }
        });

    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSuccess(BlankBean blankBean) {
        Toasty.normal(context,"提交成功").show();
        finish();
    }

    @Override
    public void onError(ResponseException e) {
        // Code "-1" is handled as a lost login: preferences are cleared and the login screen
        // opens, but this activity itself is not finished.
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil .clearSP();
            // Finishes the static MainActivity instance if one is published; FalseMainActivity's
            // own static reference is not touched here.
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }else{
            Toasty.normal(context,e.ErrorMsg).show();
        }
    }
}
