/*
 * Screen with a back button and a single number field whose clear icon follows the field's
 * content. initView wires the back button and a filter that drops a lone typed space. It also adds
 * a watcher that shows the clear icon only while the field has text, and a click on that icon that
 * empties the field. The presenter comes from initPresenter, and the status bar is made immersive
 * with a white background.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Main.Main.Contract.CertificationIncrementSaveBankContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.CertificationIncrementSaveBankPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;

public class CertificationIncrementSaveBankActivity extends BaseMvpActivity<CertificationIncrementSaveBankPresenter> implements CertificationIncrementSaveBankContract.View {

    @BindView(R.id.icon_certification_increment_save_bank_back)
    LinearLayout icon_certification_increment_save_bank_back;
    @BindView(R.id.certification_increment_save_bank_edit_num)
    EditText certification_increment_save_bank_edit_num;
    @BindView(R.id.certification_increment_save_bank_edit_num_del)
    ImageView certification_increment_save_bank_edit_num_del;

    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected CertificationIncrementSaveBankPresenter initPresenter() {
        return new CertificationIncrementSaveBankPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_certification_increment_save_bank;
    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        icon_certification_increment_save_bank_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                finish();
            }
        });
        // The filter below runs on each edit before the text reaches the watcher.
        certification_increment_save_bank_edit_num.setFilters(new InputFilter[]{filter});
        certification_increment_save_bank_edit_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space reserved in the layout while
                // the field is empty.
                if (!TextUtils.isEmpty(s)) {
                    certification_increment_save_bank_edit_num_del.setVisibility(View.VISIBLE);
                } else {
                    certification_increment_save_bank_edit_num_del.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        certification_increment_save_bank_edit_num_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Clearing the text fires onTextChanged, which hides the icon again.
                certification_increment_save_bank_edit_num.setText("");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * An insertion whose whole text is exactly one space gets an empty replacement. Returning null
     * keeps any other input as typed, so typing a single space is dropped, while pasting "12 34"
     * passes because its source is not just " ".
     */
    private InputFilter filter = ((source, start, end, dest, dstart, dend) -> {
        if (" ".contentEquals(source)) {
            return "";
        }
        return null;
    });
}
