/*
 * Shows one help entry's question and answer. Setup binds the back control and asks the presenter
 * for the entry whose id came in the launching Intent's "id" extra. The HelpDetailsContract.View
 * callbacks then do one of two things: either they reveal the scroll area filled with a "Q：" line
 * and a colored "A：" line, or they hide it. On error code "-1" they also clear saved preferences
 * and send the user to LoginActivity.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.HelpDetailsBean;
import com.welvovel.hellomxt.Main.Main.Contract.HelpDetailsContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.HelpDetailsPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;

import es.dmoral.toasty.Toasty;

public class HelpDetailsActivity extends BaseMvpActivity<HelpDetailsPresenter> implements HelpDetailsContract.View {

    @BindView(R.id.icon_help_details_back)
    LinearLayout icon_help_details_back;
    @BindView(R.id.help_details_NestedScrollView)
    NestedScrollView help_details_NestedScrollView;
    @BindView(R.id.help_details_question)
    TextView help_details_question;
    @BindView(R.id.help_details_content)
    TextView help_details_content;
    /**
     * This is created in initView, and onError uses it to clear stored preferences, so initView
     * must have run before an error arrives.
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    private Intent intent;

    @Override
    protected HelpDetailsPresenter initPresenter() {
        return new HelpDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        intent = this.getIntent();
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        icon_help_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that AntiShakeUtils reports as invalid is dropped here, so finish() is
                // not reached for it.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                HelpDetailsActivity.this.finish();
            }
        });

        // If the extra is absent, getStringExtra gives null and that null is passed to the
        // presenter unchanged.
        presenter.getData(intent.getStringExtra("id"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_help_details;
    }

    @Override
    public void onSuccess(HelpDetailsBean bean) {
        // The scroll area is made visible only here, since onError sets it to GONE; a later
        // success shows it again.
        help_details_NestedScrollView.setVisibility(View.VISIBLE);
        help_details_question.setText("Q："+bean.getHelp().getQuestion());
        SpannableString spannableString = new SpannableString("A："+bean.getHelp().getContent());
        // Indices 0 to 1 cover only the first character. For content "Yes" the text is "A：Yes",
        // and just "A" turns orange while the full-width colon keeps the default color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8533")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        help_details_content.setText(spannableString);
    }

    @Override
    public void onError(ResponseException responseException) {
        help_details_NestedScrollView.setVisibility(View.GONE);
        // For code "-1", stored preferences are wiped, MainActivity is finished if its static
        // reference is set, and LoginActivity is started; this activity itself is not finished
        // here. Any other code only shows ErrorMsg in a toast.
        if (responseException.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }else {
            Toasty.normal(context, responseException.ErrorMsg).show();
        }
    }
}
