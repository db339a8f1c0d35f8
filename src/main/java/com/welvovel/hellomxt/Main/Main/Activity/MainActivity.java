/*
 * Hosts the bottom-bar screen. It picks which bottom bar item to show from a stored login phone,
 * keeps three content fragments and swaps them with hide/show transactions, and may pop a
 * recommendation dialog when the presenter answers. initView stores the static instance, builds
 * the bar and fragments, and only then registers with EventBus, so a sticky RefreshBean delivered
 * at registration finds the views and fragments ready. The field fragment marks the one visible
 * page and is shared by setDefaultFragment and switchContent. Back presses go through a two-press
 * check that sends the user to the home screen.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Contract.MainContract;
import com.welvovel.hellomxt.Main.Main.Fragment.MainFragment;
import com.welvovel.hellomxt.Main.Main.Fragment.MainLoanFragment;
import com.welvovel.hellomxt.Main.Main.Fragment.MainMyFragment;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.MainPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 主页 Activity
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    /**
     * Static reference to the latest instance, set in initView and cleared in onDestroy.
     */
    public static MainActivity mainActivity ;

    @BindView(R.id.bottomBarLayout)
    BottomBarLayout bottomBarLayout;
    @BindView(R.id.bottomBar_one)
    BottomBarItem bottomBar_one;
    @BindView(R.id.bottomBar_two)
    BottomBarItem bottomBar_two;

    /**
     * The page currently shown. switchContent hides it before showing the next one, so it must
     * point at a fragment that was added to main_frameLayout.
     */
    private Fragment fragment;
    /**
     * All three are created in setDefaultFragment. Only mainFragment is added there; the other two
     * stay unattached until switchContent first adds them.
     */
    private MainFragment mainFragment;
    private MainLoanFragment mainLoanFragment;
    private MainMyFragment mainMyFragment;

    FragmentManager fragmentManager;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long mExitTime; // 返回键使用，记录当前最新的时间

    private SharedPreferencesUtil sharedPreferencesUtil ;

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        mainActivity = this ;
        sharedPreferencesUtil = new SharedPreferencesUtil(this) ;
        StatusBarUtils.setImmersiveStatusBar(this, true);
        initBottomNavigationBar();

        // The isRegistered check avoids the exception EventBus throws on double registration.
        // Registering after initBottomNavigationBar matters because a sticky event is delivered
        // during register, and onEvent needs bottomBarLayout and the fragments that method
        // creates.
        if (!EventBus.getDefault().isRegistered(MainActivity.this)) {
            EventBus.getDefault().register(MainActivity.this);
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * 根据登录手机号切换底部导航，并按认证状态请求推荐
     */
    private void initBottomNavigationBar() {

        // An exact match against one fixed phone value shows bottomBar_one and hides
        // bottomBar_two; any other stored phone does the reverse.
        if (sharedPreferencesUtil.getSP("LoginPhone").equals("13000000000")){
            bottomBar_one.setVisibility(View.VISIBLE);
            bottomBar_two.setVisibility(View.GONE);
        }else {
            bottomBar_one.setVisibility(View.GONE);
            bottomBar_two.setVisibility(View.VISIBLE);
        }

        // 判断是否调用 申请推荐接口
        if (sharedPreferencesUtil.getSP("verifyStatus").equals("0")){
            // 没有实名认证调用
            MainRecommendNeedBean mainRecommendNeedBean = new MainRecommendNeedBean(" ") ;
            // The request passes type 1 here and type 2 below, the two values onRecommendSuccess
            // branches on. If verifyStatus is not "0" and assetStatus is not "0", no request is
            // sent and no dialog appears.
            presenter.getMainRecommendData(mainRecommendNeedBean,1);
            
        }else {
            // 有实名认证以后再判断是否授权通信录等
            if (sharedPreferencesUtil.getSP("assetStatus").equals("0")){
                MainRecommendNeedBean mainRecommendNeedBean = new MainRecommendNeedBean("1007") ;
                presenter.getMainRecommendData(mainRecommendNeedBean,2);
            }
        }

        // Positions 1 and 2 both show mainLoanFragment; any position outside 0 to 3 does nothing.
        bottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // 点击选择后的回调
                switch (currentPosition) {
                    case 0: // 首页
                        switchContent(mainFragment);
                        break;
                    case 1:
                        switchContent(mainLoanFragment);
                        break;
                    case 2:
                        switchContent(mainLoanFragment);
                        break;
                    case 3: // 我的
                        switchContent(mainMyFragment);
                        break;
                }
            }
        });

        setDefaultFragment();
    }

    // 默认显示的Fragment
    private void setDefaultFragment() {

        // Built after the listener is attached but within the same call, so no selection can reach
        // switchContent while these are still null.
        mainFragment = new MainFragment() ;
        mainLoanFragment = new MainLoanFragment();
        mainMyFragment = new MainMyFragment() ;

        fragmentManager = getSupportFragmentManager();
        // commit runs asynchronously, so mainFragment is not yet added when this returns. fragment
        // is set right away so that switchContent already has a current page.
        fragmentManager.beginTransaction()
                .add(R.id.main_frameLayout,mainFragment)
                .commit();
        fragment = mainFragment;

    }

    /*
     * 切换Fragment
     * @param to 需要显示的Fragment
     * */
    public void switchContent(Fragment to) {
        // Switches unless the current fragment is hidden. Before the first commit has run it is
        // not hidden yet, and this transaction runs after that one, so an early selection (a sticky
        // event at registration) still switches.
        if (!fragment.isHidden()){
            // 当前页可见的情况下
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment is added the first time it is shown and only shown after that, so each
            // one is kept while hidden rather than recreated.
            if (!to.isAdded()) {
                transaction.hide(fragment).add(R.id.main_frameLayout, to).commit();
            } else {
                transaction.hide(fragment).show(to).commit();
            }
            // Recorded at once, before the transaction executes, so the next call hides the
            // fragment that is now meant to be visible.
            fragment = to;
        }
    }

    // 物理返回 退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key counts. Returning true consumes it, so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 退出程序，两次返回间隔不超过2秒时回到桌面
     * */
    public void exit() {
        // Worked case: presses at 10000 ms and 11500 ms are 1500 apart, which is not over 2000, so
        // the second press opens the home screen. A gap of 2500 only shows the toast again and
        // resets the timer; a gap of exactly 2000 also opens home.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toasty.normal(context, "再按一次退出").show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Launching the home intent moves this task to the background; the activity itself is
            // not finished here.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    /**
     * Sticky, so the last posted RefreshBean is also delivered at registration, even if it was
     * posted before this activity existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RefreshBean data) {
        // Only type "MainLoadData" acts. Either item it selects, 1 or 2, maps to mainLoanFragment
        // in the selection listener.
        if (data.getType().equals("MainLoadData")){

            // 根据登录手机号来显示那个页面
            if (sharedPreferencesUtil.getSP("LoginPhone").equals("13000000000")){
                bottomBarLayout.setCurrentItem(1);
            }else {
                bottomBarLayout.setCurrentItem(2);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MainActivity.this);
        // Checked first because a newer MainActivity may already have replaced the static
        // reference, and clearing it would drop that live instance.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    /**
     * Failures are ignored: no dialog and no message are shown.
     */
    @Override
    public void onRecommendError(ResponseException e) {

    }

    // 未实名认证/只授权了通信录
    @Override
    public void onRecommendSuccess(MainRecommendBean data, int type) {

        int layoutID ;
        // type 1 uses the first dialog layout. Any other value uses the second one, which
        // convertView fills with product data.
        if (type == 1){
            layoutID = R.layout.dialog_loan_details_authentication ;
        }else {
            layoutID = R.layout.dialog_loan_details_authentication2 ;
        }

        NiceDialog.init()
                .setLayoutId(layoutID)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {

                        // Looked up before the branch because the close listener below is set for
                        // both types, so both layouts need this id; a null here makes
                        // setOnClickListener throw.
                        RelativeLayout relativeLayout = holder.getConvertView().findViewById(R.id.dialog_loan_details_authentication_close) ;
                        //实名第一次申请贷款 需要实名认证 和 授权通讯录的
                        if (type != 1){
                            // 授权通讯录申请贷款

                            String lowerText = data.getInfo().getLoanAmount().substring(0,data.getInfo().getLoanAmount().indexOf("-")) ;
                            // loanAmount must be "low-high", e.g. "5000-20000" gives lowerText "5000"
                            // and upperText "20000". Without a "-", indexOf returns -1 and
                            // substring(0, -1) throws StringIndexOutOfBoundsException.
                            String upperText = data.getInfo().getLoanAmount().substring(data.getInfo().getLoanAmount().indexOf("-")+1) ;

                            // BigDecimal parses the split text exactly; text that is not a number
                            // throws NumberFormatException.
                            BigDecimal lower = new BigDecimal(lowerText);
                            BigDecimal upper = new BigDecimal(upperText);
                            BigDecimal tenThousand = new BigDecimal(10000);  //除以10000得到万元，保留1位小数
                            // Dividing by 10000 always terminates, so divide without a MathContext
                            // cannot throw. HALF_UP to one decimal turns 12345 into 1.2345 and
                            // then 1.2, and 15000 into 1.5.
                            float lowerWan = lower.divide(tenThousand).setScale(1, RoundingMode.HALF_UP).floatValue() ;
                            float upperWan = upper.divide(tenThousand).setScale(1, RoundingMode.HALF_UP).floatValue() ;

                            // "0.#" drops a trailing zero but keeps the integer digit, so 0.5 and 2.0
                            // show as "0.5-2万".
                            DecimalFormat formatter = new DecimalFormat("0.#");
                            // The values already carry one decimal, so formatting only trims;
                            // "15000-35000" shows as "1.5-3.5万".
                            formatter.setRoundingMode(RoundingMode.HALF_DOWN);

                            TextView textView_Bottom = holder.getConvertView().findViewById(R.id.item_main_loan_fast_tip) ;
                            textView_Bottom.setText("月利率"+data.getInfo().getMonthRate()+"%"+" | "+data.getInfo().getLendTime()+"分钟放款");

                            TextView textView = holder.getConvertView().findViewById(R.id.item_main_loan_fast_name) ;
                            textView.setText(data.getInfo().getGoodsName());

                            TextView textView_Limit = holder.getConvertView().findViewById(R.id.item_main_loan_fast_price) ;
                            textView_Limit.setText(formatter.format(lowerWan) + "-" + formatter.format(upperWan)+"万");

                            RoundedImageView iconLogo = holder.getConvertView().findViewById(R.id.item_main_loan_fast_logo) ;
                            // Glide is tied to this activity, so the image load is dropped if the
                            // activity is destroyed.
                            Glide.with(MainActivity.this).load(data.getInfo().getLogo()).into(iconLogo);

                            // 整条Item
                            ConstraintLayout constraintLayout = holder.getConvertView().findViewById(R.id.dialog_loan_details_layout) ;
                            // Tapping the product card opens WebViewActivity with the goods name
                            // and url. Unlike the button, it does not filter clicks and does not
                            // dismiss the dialog.
                            constraintLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 跳转到详情界面
                                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                    intent.putExtra("title", data.getInfo().getGoodsName());
                                    intent.putExtra("url",  data.getInfo().getGoodsUrl());
                                    startActivity(intent);

                                }
                            });

                        }

                        //自定义可点击的View
                        TextView tvSure = holder.getConvertView().findViewById(R.id.dialog_loan_details_authentication_go);
                        tvSure.setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clicks that AntiShakeUtils flags are dropped before any screen
                                // opens.
                                if (AntiShakeUtils.isInvalidClick(view)) {
                                    return;
                                }

                                // type 1 goes to real-name entry with type "0". Other types go to
                                // ApplyLoanActivity with a fixed amount "5", term "3", goodsId "0"
                                // and an empty goodsName, not with values taken from the
                                // recommendation.
                                if (type == 1){
                                    //实名第一次申请贷款 需要实名认证 和 授权通讯录的
                                    // 去实名认证界面
                                    Intent intent = new Intent(MainActivity.this, RealNameActivity.class);
                                    intent.putExtra("type", "0");
                                    intent.putExtra("otherType", "LoanDetails");
                                    startActivity(intent);

                                }else {
                                    //授权通讯录申请贷款

                                    // 跳转到申请界面
                                    Intent intent = new Intent(MainActivity.this, ApplyLoanActivity.class);
                                    intent.putExtra("otherType", "LoanDetails"); // 判断是不是从贷款详情界面跳转过来的
                                    intent.putExtra("loanAmount", "5"); // 金额
                                    intent.putExtra("loanTerm", "3"); // 期限
                                    intent.putExtra("goodsId", "0");
                                    intent.putExtra("goodsName", "");
                                    startActivity(intent);

                                }

                                // Dismissed only after startActivity, in both branches.
                                baseNiceDialog.dismiss();

                            }
                        });

                        //自定义可点击的View
                        relativeLayout.setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (AntiShakeUtils.isInvalidClick(view)) {
                                    return;
                                }

                                // Only dismisses the dialog. setOutCancel(false) below means taps
                                // outside the dialog are not set to close it.
                                baseNiceDialog.dismiss();
                            }
                        });

                    }
                })
                .setDimAmount(0.5f)     //调节灰色背景透明度[0-1]
                .setGravity(Gravity.CENTER)//在中间弹出
                .setMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 50, getResources().getDisplayMetrics()))
                .setOutCancel(false)     //点击dialog外是否可取消
                .show(getSupportFragmentManager());
    }

}
