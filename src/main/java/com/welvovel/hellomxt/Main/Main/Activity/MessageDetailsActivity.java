/*
 * Shows a single message on its own screen. The base activity gets the layout id and a presenter
 * built around this view. initData then applies a white immersive status bar, makes the back row
 * close the screen, and fills the time and content text from the Intent that started the activity.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Main.Main.Contract.MessageDetailsContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.MessageDetailsPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.StatusBarUtils;

public class MessageDetailsActivity extends BaseMvpActivity<MessageDetailsPresenter> implements MessageDetailsContract.View {

    @BindView(R.id.icon_message_details_back)
    LinearLayout icon_message_details_back;
    @BindView(R.id.message_details_time)
    TextView message_details_time;
    @BindView(R.id.message_details_content)
    TextView message_details_content;

    private Intent intent;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_message_details;
    }

    @Override
    protected MessageDetailsPresenter initPresenter() {
        return new MessageDetailsPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * All setup happens here because initView and loadData are empty.
     */
    @Override
    protected void initData() {
        intent = getIntent();

        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        icon_message_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that AntiShakeUtils reports as invalid are dropped before finish runs.
                if (AntiShakeUtils.isInvalidClick(v))
                    return;
                finish();
            }
        });

        // The caller must pass string extras under "time" and "content". A missing key gives null,
        // and TextView shows null as empty text.
        message_details_time.setText(intent.getStringExtra("time"));
        message_details_content.setText(intent.getStringExtra("content"));
    }
}
