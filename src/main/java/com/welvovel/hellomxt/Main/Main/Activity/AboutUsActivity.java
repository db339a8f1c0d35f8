/*
 * Shows a fixed about page: initView sets a white immersive status bar, wires the back row to
 * finish the activity and writes the version text. initData and loadData are empty and the
 * presenter is only created, so the screen makes no request.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Main.Main.Contract.AboutUsContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.AboutUsPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.StatusBarUtils;

/**
 * 关于我们: a static page with the app's name and App.AppVersion. Its presenter asks nothing.
 */
public class AboutUsActivity extends BaseMvpActivity<AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.about_us_back)
    LinearLayout about_us_back;
    @BindView(R.id.about_us_version)
    TextView about_us_version;

    @Override
    protected AboutUsPresenter initPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Immersive mode first, then the color, as in the other screens here.
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        about_us_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks rejected by AntiShakeUtils return early, so a rejected tap does not call
                // finish().
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                finish();
            }
        });

        // Plain concatenation, so a null App.AppVersion would show as "Vnull".
        about_us_version.setText("V" + App.AppVersion);
    }

    @Override
    protected void loadData() {

    }
}
