/*
 * Shows the applicant's name, ID number and credit rating fetched by the presenter, and leads on
 * to the result screen for the application passed in the "id" extra. initView starts the load and
 * wires the buttons. onSuccess or onError then chooses between the filled layout and the default
 * retry page. On success it also starts an update check when App.AppVersion differs from
 * App.AppUpdateVersion, and when App.inReview is "1" it finishes MainActivity and this screen and
 * opens LoginActivity. Both back buttons and the back key start MainActivity and finish this
 * screen.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanSubmitBean;
import com.welvovel.hellomxt.Main.Main.Contract.ApplyLoanSubmitContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.ApplyLoanSubmitPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;

import es.dmoral.toasty.Toasty;

public class ApplyLoanSubmitActivity extends BaseMvpActivity<ApplyLoanSubmitPresenter> implements ApplyLoanSubmitContract.View {

    @BindView(R.id.icon_apply_loan_submit_back)
    LinearLayout icon_apply_loan_submit_back;
    @BindView(R.id.apply_loan_submit_error_back)
    LinearLayout apply_loan_submit_error_back;
    /**
     * Included default page. Its retry link is looked up inside it in initView.
     */
    @BindView(R.id.default_page_apply_loan_submit)
    View default_page_apply_loan_submit;
    TextView default_page_go;

    /**
     * Toggled against apply_loan_submit_layout: visible after an error, hidden after a success.
     */
    @BindView(R.id.apply_loan_submit_default_page_layout)
    RelativeLayout apply_loan_submit_default_page_layout;
    @BindView(R.id.apply_loan_submit_layout)
    RelativeLayout apply_loan_submit_layout;

    @BindView(R.id.apply_loan_submit_name)
    TextView apply_loan_submit_name;
    @BindView(R.id.apply_loan_submit_card)
    TextView apply_loan_submit_card;

    @BindView(R.id.apply_loan_submit_creditRate)
    TextView apply_loan_submit_creditRate;

    @BindView(R.id.apply_loan_submit_next)
    TextView apply_loan_submit_next;
    @BindView(R.id.apply_loan_submit_my_service_text)
    TextView apply_loan_submit_my_service_text;

    private SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Created in initView and used by onSuccess to run the update check.
     */
    private UpdateDialogUtil updateDialogUtil;
    /**
     * Launching intent, kept so the next button can forward its "id" extra.
     */
    private Intent intent;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_apply_loan_submit;
    }

    @Override
    protected ApplyLoanSubmitPresenter initPresenter() {
        return new ApplyLoanSubmitPresenter(this);
    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        updateDialogUtil = new UpdateDialogUtil(this);

        intent = getIntent();

        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F3F6FB"));

        // Loads the applicant data. The result arrives in onSuccess or onError.
        presenter.getData();

        icon_apply_loan_submit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Unlike the result screen, leaving here starts MainActivity and also finishes
                // this activity, so it is not left in the back stack.
                Intent intent = new Intent(ApplyLoanSubmitActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        apply_loan_submit_error_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(ApplyLoanSubmitActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        default_page_go = (TextView) default_page_apply_loan_submit.findViewById(R.id.default_page_go);
        default_page_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Retry repeats the same single request.
                presenter.getData();
            }
        });

        apply_loan_submit_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Forwards this screen's own "id" extra so the result screen loads that
                // application. This screen is not finished and stays beneath it.
                Intent intent = new Intent(ApplyLoanSubmitActivity.this, ApplyLoanResultActivity.class);
                intent.putExtra("id",ApplyLoanSubmitActivity.this.intent.getStringExtra("id"));
                startActivity(intent);
            }
        });

        apply_loan_submit_my_service_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(ApplyLoanSubmitActivity.this, CustomerServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * First, UpdateRetrofit runs when App.AppVersion and App.AppUpdateVersion differ. Next, if
     * App.inReview is "1", MainActivity is finished when held and LoginActivity is opened. Then
     * the default page is hidden, and the name, ID number and credit rating are shown under the
     * orange status bar.
     */
    @Override
    public void onSuccess(ApplyLoanSubmitBean data) {
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {
            updateDialogUtil.UpdateRetrofit();
        }

        if (App.inReview.equals("1")) {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            // Closed as well, so back from login does not return here.
            finish();
        }
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FDA56A"));
        apply_loan_submit_default_page_layout.setVisibility(View.GONE);
        apply_loan_submit_layout.setVisibility(View.VISIBLE);
        apply_loan_submit_name.setText(data.getInfo().getName());
        apply_loan_submit_card.setText(data.getInfo().getIdNo());

        apply_loan_submit_creditRate.setText(data.getInfo().getCreditRate());

    }

    /**
     * Shows the default page with a white status bar and the error message as a toast. Unlike the
     * result screen, code "-1" gets no special handling here.
     */
    @Override
    public void onError(ResponseException e) {
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        apply_loan_submit_default_page_layout.setVisibility(View.VISIBLE);
        apply_loan_submit_layout.setVisibility(View.GONE);
        Toasty.normal(context, e.ErrorMsg).show();
    }

    /**
     * Consumes only the first back event and exits the same way as the back buttons. Other keys
     * and repeats go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty; loading starts in initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }
}
