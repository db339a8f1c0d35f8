/*
 * Shows the certification-based credit increment screen. It asks the presenter for data when the
 * view is set up, then fills an amount, a completion percentage and a non-scrolling list from the
 * returned bean. Tapping a list item opens CertificationIncrementSaveActivity with that item's
 * param value as the "type" extra. The screen subscribes to EventBus in initView and unsubscribes
 * in onDestroy, and a RefreshBean of type "CertificationIncrementSaveRefresh" triggers a new
 * request. On error the content is hidden, and a "-1" code wipes stored login data and sends the
 * user to LoginActivity.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Adapter.CertificationIncrementAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.CertificationIncrementContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.CertificationIncrementPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证自动加额
 */
public class CertificationIncrementActivity extends BaseMvpActivity<CertificationIncrementPresenter> implements CertificationIncrementContract.View {

    @BindView(R.id.icon_certification_increment_back)
    LinearLayout icon_certification_increment_back;

    @BindView(R.id.certification_increment_nestedScrollView)
    NestedScrollView certification_increment_nestedScrollView;

    @BindView(R.id.certification_increment_top_title)
    TextView certification_increment_top_title;

    @BindView(R.id.certification_increment_price)
    TextView  certification_increment_price;

    @BindView(R.id.certification_increment_list_subtitle)
    TextView certification_increment_list_subtitle;

    @BindView(R.id.certification_increment_progress_bar)
    ProgressBar certification_increment_progress_bar;

    @BindView(R.id.certification_increment_progress_text)
    TextView certification_increment_progress_text;

    @BindView(R.id.certification_increment_recyclerView)
    RecyclerView certification_increment_recyclerView;

    /**
     * Created in initView and also used by onError, so it must exist before any presenter callback
     * arrives.
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UpdateDialogUtil updateDialogUtil;

    /**
     * Rebuilt on every successful response; the item click listener reads its data from whichever
     * adapter is current.
     */
    private CertificationIncrementAdapter certificationIncrementAdapter;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_certification_increment;
    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        updateDialogUtil = new UpdateDialogUtil(this);

        // EventBus throws if the same subscriber registers twice. Because onEvent is sticky,
        // registering also delivers any pending sticky RefreshBean at once, which can start an
        // extra request.
        if (!EventBus.getDefault().isRegistered(this )) {//加上判断
            EventBus.getDefault().register(this );
        }

        // For one fixed stored login phone value, the headings are swapped for score-oriented
        // wording. getSP must return a non-null string here.
        if (sharedPreferencesUtil.getSP("LoginPhone").equals("13800000000")){
            certification_increment_top_title.setText("预估积分（分）");
            certification_increment_list_subtitle.setText("有助于提升您的积分和推荐准确度");
        }

        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));

        icon_certification_increment_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that AntiShakeUtils judges too rapid, so repeated presses do not
                // call finish() again.
                if (AntiShakeUtils.isInvalidClick(v)) return;
                finish();
            }
        });

        //请求接口数据
        presenter.getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected CertificationIncrementPresenter initPresenter() {
        return new CertificationIncrementPresenter(this);
    }

    @Override
    public void onSuccess(CertificationIncrementBean certificationIncrementBean) {
        // onError hides the content, and only this path makes it visible again.
        certification_increment_nestedScrollView.setVisibility(View.VISIBLE);

        //是否要更新版本
        if (!App.AppVersion.equals(App.AppUpdateVersion)){
            // Runs on every successful load for as long as the two version strings differ.
            updateDialogUtil.UpdateRetrofit();
        }

        //是否要进入审核模式
        if (App.inReview.equals("1")){
            //退出主界面
            if (MainActivity.mainActivity != null) {
                // In review mode the main screen is finished and LoginActivity is opened, but this
                // method carries on and still fills in the screen.
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }

        //初始化
        certification_increment_price.setText(certificationIncrementBean.getIncreateAmount().getAmount());
        certification_increment_progress_text.setText("已完成"+certificationIncrementBean.getIncreateAmount().getCompletion()+"%");
        // Completion must be a decimal integer string. For example, "60" shows 已完成60% and sets the
        // progress to 60, while non-numeric text makes Integer.valueOf throw.
        certification_increment_progress_bar.setProgress(Integer.valueOf(certificationIncrementBean.getIncreateAmount().getCompletion()));

        certificationIncrementAdapter = new CertificationIncrementAdapter(certificationIncrementBean.getIncreateAmount().getAssetPicParamList());
        // Turning off vertical scrolling lays out all items at once and leaves scrolling to the
        // enclosing NestedScrollView.
        certification_increment_recyclerView.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        certification_increment_recyclerView.setAdapter(certificationIncrementAdapter);
        certificationIncrementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                Intent intent = new Intent(CertificationIncrementActivity.this,CertificationIncrementSaveActivity.class);
                // position indexes the current adapter's data, so the extra comes from the same
                // list the user tapped.
                intent.putExtra("type",certificationIncrementAdapter.getData().get(position).getParamValue());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError(ResponseException e) {
        certification_increment_nestedScrollView.setVisibility(View.GONE);

        // getCode() must be non-null. The code "-1" is treated as a lost login: stored preferences
        // are cleared, the main screen is finished and login is opened.
        if (e.getCode().equals("-1")) {
            //清除登录信息
            sharedPreferencesUtil.clearSP();
            //退出主界面
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }else {
            // Any other code shows the exception's ErrorMsg as a toast.
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * 处理刷新的粘性事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RefreshBean refreshBean) {
        // Sticky delivery means a stored RefreshBean arrives on registration as well as on later
        // posts. Types other than this one are ignored.
        if (refreshBean.getType().equals("CertificationIncrementSaveRefresh")){
            //请求接口数据
            presenter.getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
