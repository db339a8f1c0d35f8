/*
 * Provides the nickname editing screen: it styles the status bar, wires a back button and sets up
 * an EditText. A filter drops typed single spaces, and a text watcher shows the clear icon only
 * while the field has text. Tapping the icon empties the field, which makes the watcher hide the
 * icon again.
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
import com.welvovel.hellomxt.Main.Main.Contract.SettingMyDataEditNicknameContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.SettingMyDataEditNicknamePresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;

public class SettingMyDataEditNicknameActivity extends BaseMvpActivity<SettingMyDataEditNicknamePresenter> implements SettingMyDataEditNicknameContract.View {
    @BindView(R.id.setting_my_data_edit_nickname_back)
    LinearLayout setting_my_data_edit_nickname_back;
    @BindView(R.id.setting_my_data_edit_nickname_edit)
    EditText setting_my_data_edit_nickname_edit;
    @BindView(R.id.setting_my_data_edit_nickname_del)
    ImageView setting_my_data_edit_nickname_del;

    private SharedPreferencesUtil sharedPreferencesUtil;

    //编辑框输入空格不显示
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // The whole inserted chunk is compared with one space. A typed " " is replaced by "" and
        // so dropped, while a pasted "a b" or two spaces at once pass through unchanged, because
        // returning null keeps the input as it is.
        if (source.equals(" ")) {
            return "";
        } else {
            return null;
        }
    };

    @Override
    protected SettingMyDataEditNicknamePresenter initPresenter() {
        return new SettingMyDataEditNicknamePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_setting_my_data_edit_nickname;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        //设置状态栏样式背景
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        //点击返回
        setting_my_data_edit_nickname_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                finish();
            }
        });

        // setFilters replaces any filters already on the view, such as a length limit declared in
        // the layout, so only this one stays in effect.
        setting_my_data_edit_nickname_edit.setFilters(new InputFilter[]{filter});
        setting_my_data_edit_nickname_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, deleting the last character leaves s empty and the icon turns
                // INVISIBLE, which keeps its space in the layout, unlike GONE.
                if (!TextUtils.isEmpty(s)) {
                    setting_my_data_edit_nickname_del.setVisibility(View.VISIBLE);
                } else {
                    setting_my_data_edit_nickname_del.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //删除编辑
        setting_my_data_edit_nickname_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Setting "" triggers onTextChanged with empty text, which hides this clear icon.
                setting_my_data_edit_nickname_edit.setText("");
            }
        });
    }
}
