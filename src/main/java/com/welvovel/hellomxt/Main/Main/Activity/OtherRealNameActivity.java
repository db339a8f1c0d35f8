/*
 * Loads an amount and two status flags through the presenter and shows them with links to
 * RealNameActivity and ApplyLoanActivity. initView sets up helpers, may start an update flow or
 * open login, registers for EventBus, and asks the presenter for data. The presenter answers
 * through onSuccess or onError. onSuccess fills in the amount and both item states and wires the
 * item clicks. A sticky "RealNameRefresh" event reloads the data, and the registration made in
 * initView is undone in onDestroy.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Contract.OtherRealNameContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.OtherRealNamePresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherRealNameActivity extends BaseMvpActivity<OtherRealNamePresenter> implements OtherRealNameContract.View {
    @BindView(R.id.icon_other_real_name_back)
    LinearLayout icon_other_real_name_back;

    @BindView(R.id.other_real_name_layout)
    LinearLayout other_real_name_layout;
    @BindView(R.id.other_real_name_title_tip)
    TextView other_real_name_title_tip;
    @BindView(R.id.other_real_name_other_tip)
    TextView other_real_name_other_tip;
    @BindView(R.id.other_real_name_price)
    TextView other_real_name_price;
    @BindView(R.id.other_real_name_one_layout)
    RelativeLayout other_real_name_one_layout;
    @BindView(R.id.other_real_name_one_text)
    TextView other_real_name_one_text;
    @BindView(R.id.other_real_name_one_right)
    ImageView other_real_name_one_right;
    @BindView(R.id.other_real_name_two_layout)
    RelativeLayout other_real_name_two_layout;
    @BindView(R.id.other_real_name_two_text)
    TextView other_real_name_two_text;
    @BindView(R.id.other_real_name_two_right)
    ImageView other_real_name_two_right;

    /**
     * Created in initView; it supplies the saved login phone and is wiped when an error has code
     * "-1".
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UpdateDialogUtil updateDialogUtil;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_other_real_name;
    }

    @Override
    protected OtherRealNamePresenter initPresenter() {
        return new OtherRealNamePresenter(this);
    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        updateDialogUtil = new UpdateDialogUtil(this);

        // Any difference between the running version and the update version starts the update flow
        // through UpdateDialogUtil.
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {
            updateDialogUtil.UpdateRetrofit();
        }

        // When inReview is "1", the main screen is finished and login is opened. This activity is
        // not finished here, and the setup below still runs.
        if (App.inReview.equals("1")) {
            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.finish();
            startActivity(new Intent(context, LoginActivity.class));
        }

        // The guard skips a second register call, which EventBus rejects for a subscriber that is
        // already registered. Because onEvent is sticky, registering delivers the latest posted
        // RefreshBean at once, so a pending "RealNameRefresh" can start a load before the getData
        // call below.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Alternate tip wording for one specific account
        if (sharedPreferencesUtil.getSP("LoginPhone").equals("13000000000")) {
            other_real_name_title_tip.setText("预估积分（分）");
            other_real_name_other_tip.setText("实名认证后100%提升积分");
        }

        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        icon_other_real_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v))
                    return;
                finish();
            }
        });

        // First load; its result comes back through onSuccess or onError.
        presenter.getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSuccess(OtherRealNameBean data) {
        // The content block shows only after data arrives, and onError hides it again.
        other_real_name_layout.setVisibility(View.VISIBLE);

        // Appending an empty string turns the amount into text before it is set.
        other_real_name_price.setText(data.getIncreateAmount().getAmount() + "");

        // Only the exact string "1" counts as done: the item shows the completed text in grey with
        // its arrow hidden. Any other value shows the prompt text in orange with the arrow
        // visible.
        if (data.getIncreateAmount().getHasVerified().equals("1")) {
            other_real_name_one_text.setText("已认证");
            other_real_name_one_text.setTextColor(Color.parseColor("#AEB5C2"));
            other_real_name_one_right.setVisibility(View.GONE);
        } else {
            other_real_name_one_text.setText("去完善");
            other_real_name_one_text.setTextColor(Color.parseColor("#FF8533"));
            other_real_name_one_right.setVisibility(View.VISIBLE);
        }

        // The second item follows the same rule, using the hasRemained flag.
        if (data.getIncreateAmount().getHasRemained().equals("1")) {
            other_real_name_two_text.setText("已认证");
            other_real_name_two_text.setTextColor(Color.parseColor("#AEB5C2"));
            other_real_name_two_right.setVisibility(View.GONE);
        } else {
            other_real_name_two_text.setText("去完善");
            other_real_name_two_text.setTextColor(Color.parseColor("#FF8533"));
            other_real_name_two_right.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every successful load, replacing the earlier ones, so each
        // click uses the newest data.
        other_real_name_one_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v))
                    return;
                Intent intent = new Intent(OtherRealNameActivity.this, RealNameActivity.class);
                // RealNameActivity receives the current verified flag as "type"; for example, it
                // gets "1" when the first item showed as completed.
                intent.putExtra("type", data.getIncreateAmount().getHasVerified());
                startActivity(intent);
            }
        });

        other_real_name_two_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v))
                    return;
                // The second item opens ApplyLoanActivity whatever its status.
                Intent intent = new Intent(OtherRealNameActivity.this, ApplyLoanActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError(ResponseException e) {
        other_real_name_layout.setVisibility(View.GONE);

        // For code "-1", saved preferences are wiped, the main screen is finished and login is
        // opened. Every other error only shows its message in a toast.
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null)
                MainActivity.mainActivity.finish();
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * Runs on the main thread, so the reload and the view updates it leads to start from the UI
     * thread. Events of any other type are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean bean) {
        if (bean.getType().equals("RealNameRefresh"))
            presenter.getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so EventBus stops delivering events to
        // this destroyed activity and drops its reference to it.
        EventBus.getDefault().unregister(this);
    }
}
