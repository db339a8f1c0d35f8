/*
 * Shows one loan product's details and lets the user adjust the amount and term before applying.
 * The presenter fetches the product for the launching intent's goodsId and the user's verification
 * state; onShowSuccess and onShowError switch between the detail layout and an error page, and
 * onAuthenticationSuccess stores the verification flag. onShowSuccess clamps the default amount
 * and term from the product's ranges, computes interest and the monthly payment, and installs the
 * two picker dialogs that recompute them. The next button reads the stored verification flag and
 * either opens the application screen or a dialog leading to real-name verification. A sticky
 * RefreshBean event re-requests the verification state.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.LoanDetailsBean;
import com.welvovel.hellomxt.Main.Bean.LoanDetailsDialogBean;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Adapter.LoanDetailsDialogAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.LoanDetailsContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.LoanDetailsPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 贷款详情页
 */
public class LoanDetailsActivity extends BaseMvpActivity<LoanDetailsPresenter> implements LoanDetailsContract.View {

    @BindView(R.id.default_page_loan_details)
    View default_page_loan_details;
    /**
     * Not bound by annotation: it sits inside the included default page view and is looked up from
     * that view in initView, so it is null before that lookup runs.
     */
    TextView default_page_go;
    /**
     * Error page container; onShowError makes it visible and onShowSuccess hides it, always in the
     * opposite state to loan_details_layout.
     */
    @BindView(R.id.loan_details_default_page_layout)
    RelativeLayout loan_details_default_page_layout;

    @BindView(R.id.loan_details_error_back)
    LinearLayout loan_details_error_back;

    @BindView(R.id.loan_details_feedback)
    TextView loan_details_feedback;

    @BindView(R.id.loan_details_layout)
    RelativeLayout loan_details_layout;

    @BindView(R.id.icon_loan_details_back)
    LinearLayout icon_loan_details_back;

    @BindView(R.id.loan_details_title_name)
    TextView loan_details_title_name;

    /**
     * Shows the product's raw amount range with the 万 unit, while loan_details_amount shows the
     * single value currently chosen.
     */
    @BindView(R.id.loan_details_amount_tip)
    TextView loan_details_amount_tip;

    /**
     * Holds the chosen amount as plain integer text in units of ten thousand; the calculations
     * multiply it by 10000 and the next button passes it on unchanged as loanAmount.
     */
    @BindView(R.id.loan_details_amount)
    TextView loan_details_amount;

    @BindView(R.id.loan_details_month_tip)
    TextView loan_details_month_tip;

    /**
     * Holds the chosen term in months as integer text; it is both the divisor for the monthly
     * payment and the loanTerm extra passed on.
     */
    @BindView(R.id.loan_details_month)
    TextView loan_details_month;

    @BindView(R.id.loan_details_interest)
    TextView loan_details_interest;

    @BindView(R.id.loan_details_monthly)
    TextView loan_details_monthly;

    @BindView(R.id.loan_details_monthRate)
    TextView loan_details_monthRate;

    @BindView(R.id.loan_details_need_condition_layout)
    LinearLayout loan_details_need_condition_layout;

    @BindView(R.id.loan_details_need_condition_text)
    TextView loan_details_need_condition_text;

    @BindView(R.id.loan_details_need_data_text)
    TextView loan_details_need_data_text;

    @BindView(R.id.loan_details_bottom_next)
    TextView loan_details_bottom_next;

    @BindView(R.id.loan_details_http)
    TextView loan_details_http;

    @BindView(R.id.loan_details_http_two)
    TextView loan_details_http_two;

    @BindView(R.id.loan_details_borrowPrice_layout)
    LinearLayout loan_details_borrowPrice_layout;

    @BindView(R.id.loan_details_borrowMonth_layout)
    LinearLayout loan_details_borrowMonth_layout;

    /**
     * Calculation inputs: numAmount is the amount times 10000, numMonth the term, numMonthRate the
     * monthly rate as a fraction. All three are rebuilt from the views and the product data each
     * time the figures are recomputed.
     */
    private BigDecimal numAmount, numMonth, numMonthRate;

    /**
     * Adapter, item list, current item and pos are shared by the amount and term dialogs; each
     * dialog rebuilds them when it opens, so only the values of the dialog last opened remain.
     */
    private LoanDetailsDialogAdapter loanDetailsDialogAdapter;
    private List<LoanDetailsDialogBean> loanDetailsDialogBeanList;
    private LoanDetailsDialogBean loanDetailsDialogBean;
    /**
     * Index of the row matching the current value, used to scroll the dialog list to it; if no row
     * matches, it keeps whatever the previous dialog left there, or 0 at first.
     */
    private int pos;

    /**
     * The launching intent, kept so the retry button and the next button can read the goodsId
     * extra again.
     */
    private Intent intent;

    /**
     * Assigned in onShowSuccess; the next button reads the goods name from it.
     */
    private LoanDetailsBean loanDetailsBean;

    private SharedPreferencesUtil sharedPreferencesUtil;

    private UpdateDialogUtil updateDialogUtil;

    /**
     * "1" means verification is complete; any other value, including this default before the
     * presenter answers, makes the next button show the verification dialog.
     */
    private String hasVerified = "0"; //认证信息

    @Override
    protected LoanDetailsPresenter initPresenter() {
        return new LoanDetailsPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_loan_details;
    }

    @Override
    protected void initView() {

        // Created before any request so onShowError can clear stored preferences when the session
        // is rejected.
        sharedPreferencesUtil = new SharedPreferencesUtil(this);

        updateDialogUtil = new UpdateDialogUtil(this);

        //进行版本更新判断
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {

            // Runs whenever the running version string differs from the one recorded as the update
            // version; equal strings skip the update request.
            updateDialogUtil.UpdateRetrofit();

        }

        //过审判断 跳转登录
        if (App.inReview.equals("1")) {

            // While App.inReview is "1" the main activity is finished and login is opened; this
            // activity still goes on to register and load its data below.
            if (MainActivity.mainActivity != null) MainActivity.mainActivity.finish();
            Intent goLogin = new Intent(context, LoginActivity.class);
            startActivity(goLogin);

        }

        // Registering an already registered subscriber throws in EventBus, so the check keeps
        // repeated initView calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        intent = getIntent();

        //系统状态栏设置
        StatusBarUtils.setImmersiveStatusBar(this, true);
        // Light background color for the state before data arrives; onShowSuccess and onShowError
        // each set their own color afterwards.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F3F6FB"));

        icon_loan_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AntiShakeUtils drops rapid repeat clicks on the same view so finish or a screen
                // launch is not triggered twice.
                if (AntiShakeUtils.isInvalidClick(v)) return;
                finish();
            }
        });

        loan_details_error_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                finish();
            }
        });

        loan_details_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                Intent intent = new Intent(LoanDetailsActivity.this, FeedBackActivity.class);
                startActivity(intent);
            }
        });

        // default_page_go belongs to the included error page, so it is searched within that view
        // rather than the whole activity.
        default_page_go = (TextView) default_page_loan_details.findViewById(R.id.default_page_go);
        default_page_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Retry repeats both initial requests, since either may have failed; success then
                // hides the error page again.
                presenter.getShowData(intent.getStringExtra("goodsId"));
                presenter.getAuthenticationData();
            }
        });

        //更新主页面数据
        presenter.getShowData(intent.getStringExtra("goodsId"));
        //检查是否需要实名认证
        presenter.getAuthenticationData();

        loan_details_bottom_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AntiShakeUtils.isInvalidClick(view)) return;

                // The flag comes from onAuthenticationSuccess; until that callback runs it stays
                // "0" and this branch is skipped.
                if (hasVerified.equals("1")) { //认证完毕

                    Intent intent = new Intent(LoanDetailsActivity.this, ApplyLoanActivity.class);
                    intent.putExtra("otherType", "LoanDetails");
                    intent.putExtra("loanAmount", loan_details_amount.getText().toString()); //金额
                    intent.putExtra("loanTerm", loan_details_month.getText().toString()); //期限
                    // The local variable named intent hides the field, so the outer instance is
                    // qualified to read goodsId from the launching intent.
                    intent.putExtra("goodsId", LoanDetailsActivity.this.intent.getStringExtra("goodsId")); //贷款代码
                    // Goods name comes from the product last loaded, while amount and term come
                    // from the views so the user's picks are what is sent.
                    intent.putExtra("goodsName", loanDetailsBean.getInfo().getGoodsName()); //贷款名称
                    startActivity(intent);

                } else { //未认证完毕 需要弹框提示

                    // Modal prompt: setOutCancel(false) keeps a tap outside from closing it, so
                    // only the close or go button dismisses it.
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_loan_details_authentication)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {

                                    RelativeLayout dialog_loan_details_authentication_close = (RelativeLayout) holder.getConvertView().findViewById(R.id.dialog_loan_details_authentication_close); //弹框关闭
                                    TextView dialog_loan_details_authentication_go = (TextView) holder.getConvertView().findViewById(R.id.dialog_loan_details_authentication_go); //弹框去认证

                                    dialog_loan_details_authentication_go.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (AntiShakeUtils.isInvalidClick(view)) return;

                                            Intent intent = new Intent(LoanDetailsActivity.this, RealNameActivity.class);
                                            // The type and otherType extras tell RealNameActivity
                                            // how it was opened; the dialog dismisses itself after
                                            // starting that screen.
                                            intent.putExtra("type", "0");
                                            intent.putExtra("otherType", "LoanDetails");
                                            startActivity(intent);

                                            baseNiceDialog.dismiss();

                                        }
                                    });

                                    dialog_loan_details_authentication_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (AntiShakeUtils.isInvalidClick(view)) return;
                                            baseNiceDialog.dismiss();
                                        }
                                    });

                                }
                            })
                            .setDimAmount(0.5f)
                            .setGravity(Gravity.CENTER)
                            .setMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 50f, getResources().getDisplayMetrics()))
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());

                }

            }

        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onShowSuccess(LoanDetailsBean data) {
        //如果成功则显示原视图
        //系统状态栏设置
        StatusBarUtils.setImmersiveStatusBar(this, true);
        // Orange status bar to match the loaded detail header.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FDA56A"));

        loan_details_default_page_layout.setVisibility(View.GONE);
        loan_details_layout.setVisibility(View.VISIBLE);
        // Kept in the field so the next button can read the goods name after this callback
        // returns.
        loanDetailsBean = data; //重新赋值

        loan_details_title_name.setText(data.getInfo().getGoodsName());
        loan_details_amount_tip.setText("(" + data.getInfo().getLoanAmount() + "万)");
        loan_details_month_tip.setText("(" + data.getInfo().getLoanTerm() + "个月)");

        //处理借出金额
        String leftPrice = data.getInfo().getLoanAmount().substring(0, data.getInfo().getLoanAmount().indexOf("-"));
        // loanAmount and loanTerm are expected as "low-high" integer text; the first dash splits
        // them and Integer.valueOf throws if either side is not an integer.
        String rightPrice = data.getInfo().getLoanAmount().substring(data.getInfo().getLoanAmount().indexOf("-") + 1);

        // The default amount is the range clamped up to at least 5 when possible. For "8-20" it
        // shows 8; for "1-20" it shows 5; for "1-3" the whole range is below 5, so it shows the
        // upper bound 3.
        if (Integer.valueOf(leftPrice) >= 5) {

            loan_details_amount.setText(Integer.valueOf(leftPrice) + "");

        } else {

            if (Integer.valueOf(rightPrice) >= 5) {

                loan_details_amount.setText("5");

            } else {

                loan_details_amount.setText(Integer.valueOf(rightPrice) + "");

            }

        }

        //处理借款期限
        String leftMonth = data.getInfo().getLoanTerm().substring(0, data.getInfo().getLoanTerm().indexOf("-"));
        String rightMonth = data.getInfo().getLoanTerm().substring(data.getInfo().getLoanTerm().indexOf("-") + 1);

        // The default term follows the same rule with 3 months as the floor: "6-36" gives 6,
        // "1-12" gives 3, and "1-2" gives 2.
        if (Integer.valueOf(leftMonth) >= 3) {

            loan_details_month.setText(Integer.valueOf(leftMonth) + "");

        } else {

            if (Integer.valueOf(rightMonth) >= 3) {

                loan_details_month.setText("3");

            } else {

                loan_details_month.setText(Integer.valueOf(rightMonth) + "");

            }

        }

        //根据借款金额、借款期限、月费率计算利息及月供
        numAmount = new BigDecimal(String.valueOf(Integer.valueOf(loan_details_amount.getText().toString()) * 10000));
        // The term is read back from the view just set, so it is the clamped value rather than the
        // raw range.
        numMonth = new BigDecimal(loan_details_month.getText().toString());
        // getMonthRate() is a percentage, so its decimal point moves two places to the left in
        // BigDecimal. For example, "0.8" becomes 0.008.
        numMonthRate = new BigDecimal(data.getInfo().getMonthRate()).movePointLeft(2);

        // Simple interest over the whole term, cut to a whole number by intValue. For an amount of
        // 5, term 3 and rate "0.8": 50000 × 3 × 0.008 = 1200.
        Integer payableInterest = numAmount.multiply(numMonth).multiply(numMonthRate).intValue();
        loan_details_interest.setText(payableInterest.toString());

        // Parsing the displayed interest again makes the monthly figure use the truncated integer
        // rather than the exact product.
        BigDecimal result = new BigDecimal(loan_details_interest.getText().toString());
        // Monthly payment is principal plus interest divided by the term, rounded half up to zero
        // decimals: with the numbers above, 51200 / 3 = 17066.67, shown as 17067.
        Integer monthPrice = numAmount.add(result).divide(numMonth, 0, BigDecimal.ROUND_HALF_UP).intValue();
        loan_details_monthly.setText(monthPrice.toString());
        // The rate is shown as received with a percent sign, while the calculation uses it divided
        // by 100.
        loan_details_monthRate.setText(data.getInfo().getMonthRate() + "%");

        //处理申请条件
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.getInfo().getApplyCondition().size(); i++) {
            // Each condition is trimmed and followed by CRLF, giving one condition per line.
            stringBuffer.append(data.getInfo().getApplyCondition().get(i).toString().trim() + "\r\n");
        }
        // Cutting one character drops only the final "\n" of the last separator.
        loan_details_need_condition_text.setText(stringBuffer.substring(0, stringBuffer.length() - 1).toString());

        //处理所需资料
        StringBuffer stringBufferTwo = new StringBuffer();
        for (int i = 0; i < data.getInfo().getApplyData().size(); i++) {
            // Required documents are joined the same way as the conditions above.
            stringBufferTwo.append(data.getInfo().getApplyData().get(i).toString().trim() + "\r\n");
        }
        loan_details_need_data_text.setText(stringBufferTwo.substring(0, stringBufferTwo.length() - 1).toString());

        //借款金额选择弹框
        loan_details_borrowPrice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;

                // The amount picker is rebuilt on every click with the same layout as the term
                // picker; only the title and the list contents differ.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_loan_details_month)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {

                                TextView dialog_loan_details_month_close = (TextView) holder.getConvertView().findViewById(R.id.dialog_loan_details_month_close); //关闭弹框
                                TextView dialog_loan_details_month_title = (TextView) holder.getConvertView().findViewById(R.id.dialog_loan_details_month_title); //弹框标题
                                dialog_loan_details_month_title.setText("借多少(万)");
                                RecyclerView dialog_loan_details_month_recyclerView = (RecyclerView) holder.getConvertView().findViewById(R.id.dialog_loan_details_month_recyclerView); //内容列表 借款金额

                                dialog_loan_details_month_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) return;
                                        baseNiceDialog.dismiss();

                                    }
                                });

                                //给recycler列表填充数据
                                loanDetailsDialogBeanList = new ArrayList<>();
                                // One row per whole value from low to high inclusive; "1-20" gives
                                // 20 rows, "1" to "20". The bounds are captured from this success
                                // call, so a later reload installs a new listener.
                                for (int i = Integer.valueOf(leftPrice); i < Integer.valueOf(rightPrice) + 1; i++) {

                                    loanDetailsDialogBean = new LoanDetailsDialogBean();
                                    loanDetailsDialogBean.setContent(String.valueOf(i));
                                    loanDetailsDialogBean.setChoosed("0");
                                    loanDetailsDialogBeanList.add(loanDetailsDialogBean);

                                }

                                //遍历数据 查询loan_details_amount内容
                                for (int i = 0; i < loanDetailsDialogBeanList.size(); i++) {

                                    // Rows are compared as text with the displayed amount; the
                                    // matching row is marked chosen and its index kept in pos.
                                    if (loanDetailsDialogBeanList.get(i).getContent().equals(loan_details_amount.getText().toString())) {

                                        pos = i;
                                        loanDetailsDialogBeanList.get(i).setChoosed("1");

                                    }

                                }

                                loanDetailsDialogAdapter = new LoanDetailsDialogAdapter(loanDetailsDialogBeanList);
                                dialog_loan_details_month_recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                dialog_loan_details_month_recyclerView.setAdapter(loanDetailsDialogAdapter);

                                // Scrolls so the currently chosen value is visible when the list
                                // opens.
                                dialog_loan_details_month_recyclerView.scrollToPosition(pos);

                                loanDetailsDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // Sets the new amount, then repeats the same interest and
                                        // monthly formulas as onShowSuccess with the current term
                                        // unchanged.
                                        loan_details_amount.setText(loanDetailsDialogAdapter.getData().get(position).getContent());

                                        numAmount = new BigDecimal(String.valueOf(Integer.valueOf(loan_details_amount.getText().toString()) * 10000));
                                        numMonth = new BigDecimal(loan_details_month.getText().toString());
                                        numMonthRate = new BigDecimal(data.getInfo().getMonthRate()).movePointLeft(2);

                                        // Same example: choosing 8 with term 3 and rate 0.8 gives
                                        // 80000 × 3 × 0.008 = 1920 interest and (80000 + 1920) / 3
                                        // = 27306.67, shown as 27307.
                                        Integer payableInterest = numAmount.multiply(numMonth).multiply(numMonthRate).intValue();
                                        loan_details_interest.setText(payableInterest.toString());

                                        BigDecimal result = new BigDecimal(loan_details_interest.getText().toString());
                                        Integer monthPrice = numAmount.add(result).divide(numMonth, 0, BigDecimal.ROUND_HALF_UP).intValue();
                                        loan_details_monthly.setText(monthPrice.toString());

                                        // Closing right after the pick; the dialog cannot be
                                        // closed by tapping outside because setOutCancel is false.
                                        baseNiceDialog.dismiss();

                                    }
                                });

                            }
                        })
                        .setDimAmount(0.5f)
                        .setGravity(Gravity.BOTTOM)
                        .setOutCancel(false)
                        .setAnimStyle(R.style.MyDataBottomDialog_Animation)
                        .show(getSupportFragmentManager());

            }
        });

        //借款期限选择弹框
        loan_details_borrowMonth_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;

                // Term picker, built like the amount picker but listing months and updating
                // loan_details_month.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_loan_details_month)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {

                                TextView dialog_loan_details_month_close = (TextView) holder.getConvertView().findViewById(R.id.dialog_loan_details_month_close); //关闭弹框
                                TextView dialog_loan_details_month_title = (TextView) holder.getConvertView().findViewById(R.id.dialog_loan_details_month_title); //弹框标题
                                dialog_loan_details_month_title.setText("借多久(月)");
                                RecyclerView dialog_loan_details_month_recyclerView = (RecyclerView) holder.getConvertView().findViewById(R.id.dialog_loan_details_month_recyclerView); //内容列表 借款期限

                                dialog_loan_details_month_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) return;
                                        baseNiceDialog.dismiss();

                                    }
                                });

                                //给recycler列表填充数据
                                loanDetailsDialogBeanList = new ArrayList<>();
                                // One row per month from low to high inclusive; "3-12" gives 10
                                // rows.
                                for (int i = Integer.valueOf(leftMonth); i < Integer.valueOf(rightMonth) + 1; i++) {

                                    loanDetailsDialogBean = new LoanDetailsDialogBean();
                                    loanDetailsDialogBean.setContent(String.valueOf(i));
                                    loanDetailsDialogBean.setChoosed("0");
                                    loanDetailsDialogBeanList.add(loanDetailsDialogBean);

                                }

                                //遍历数据 查询loan_details_month内容
                                for (int i = 0; i < loanDetailsDialogBeanList.size(); i++) {

                                    // Marks the row equal to the displayed term and stores its
                                    // index for scrolling.
                                    if (loanDetailsDialogBeanList.get(i).getContent().equals(loan_details_month.getText().toString())) {

                                        pos = i;
                                        loanDetailsDialogBeanList.get(i).setChoosed("1");

                                    }

                                }

                                loanDetailsDialogAdapter = new LoanDetailsDialogAdapter(loanDetailsDialogBeanList);
                                dialog_loan_details_month_recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                dialog_loan_details_month_recyclerView.setAdapter(loanDetailsDialogAdapter);
                                dialog_loan_details_month_recyclerView.scrollToPosition(pos);

                                loanDetailsDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // Changing the term changes both the interest, which
                                        // scales with months, and the divisor of the monthly
                                        // payment, so both views are recomputed.
                                        loan_details_month.setText(loanDetailsDialogAdapter.getData().get(position).getContent());

                                        numAmount = new BigDecimal(String.valueOf(Integer.valueOf(loan_details_amount.getText().toString()) * 10000));
                                        numMonth = new BigDecimal(loan_details_month.getText().toString());
                                        numMonthRate = new BigDecimal(data.getInfo().getMonthRate()).movePointLeft(2);

                                        Integer payableInterest = numAmount.multiply(numMonth).multiply(numMonthRate).intValue();
                                        loan_details_interest.setText(payableInterest.toString());

                                        BigDecimal result = new BigDecimal(loan_details_interest.getText().toString());
                                        Integer monthPrice = numAmount.add(result).divide(numMonth, 0, BigDecimal.ROUND_HALF_UP).intValue();
                                        loan_details_monthly.setText(monthPrice.toString());

                                        baseNiceDialog.dismiss();

                                    }
                                });

                            }
                        })
                        .setDimAmount(0.5f)
                        .setGravity(Gravity.BOTTOM)
                        .setOutCancel(false)
                        .setAnimStyle(R.style.MyDataBottomDialog_Animation)
                        .show(getSupportFragmentManager());

            }
        });

        //借款协议展示
        loan_details_http.setText(data.getInfo().getLoanAgreement().get(0).getLoanAgreement());
        // Both agreement links read entries 0 and 1, so the product must carry at least two
        // agreements.
        loan_details_http_two.setText(data.getInfo().getLoanAgreement().get(1).getLoanAgreement());

        loan_details_http.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;

                Intent intent = new Intent(LoanDetailsActivity.this, WebViewActivity.class);
                // The agreement name serves as both the link text and the web page title, with its
                // URL passed alongside.
                intent.putExtra("title", data.getInfo().getLoanAgreement().get(0).getLoanAgreement());
                intent.putExtra("url", data.getInfo().getLoanAgreement().get(0).getUrl());
                startActivity(intent);

            }
        });

        loan_details_http_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AntiShakeUtils.isInvalidClick(v)) return;

                Intent intent = new Intent(LoanDetailsActivity.this, WebViewActivity.class);
                // Second agreement, opened the same way with entry 1.
                intent.putExtra("title", data.getInfo().getLoanAgreement().get(1).getLoanAgreement());
                intent.putExtra("url", data.getInfo().getLoanAgreement().get(1).getUrl());
                startActivity(intent);

            }
        });

    }

    @Override
    public void onShowError(ResponseException e) {
        //如果失败则显示故障页面
        //系统状态栏设置
        StatusBarUtils.setImmersiveStatusBar(this, true);
        // White status bar to match the error page.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));

        loan_details_default_page_layout.setVisibility(View.VISIBLE);
        // The detail layout stays hidden until a later success, such as the retry button.
        loan_details_layout.setVisibility(View.GONE);

        //如果token失效则跳转登录
        if (e.getCode().equals("-1")) {

            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) MainActivity.mainActivity.finish();
            Intent goLogin = new Intent(context, LoginActivity.class);
            startActivity(goLogin);

        } else {

            Toasty.normal(context, e.ErrorMsg).show();

        }

    }

    @Override
    public void onAuthenticationSuccess(OtherRealNameBean bean) {

        //认证是否完成
        hasVerified = bean.getIncreateAmount().getHasVerified();

    }

    /**
     * Leaves hasVerified unchanged, so a failed check keeps the previous value, "0" at first.
     */
    @Override
    public void onAuthenticationError(ResponseException e) {

    }

    //事件分发
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean event) {

        // Only events of type LoanDetailsRefresh re-query verification. As a sticky subscriber,
        // this also receives such an event posted before registration, at the moment of
        // registering.
        if (event.getType().equals("LoanDetailsRefresh")) {

            presenter.getAuthenticationData();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initView and is undone here, so the event bus holds no reference
        // after the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
