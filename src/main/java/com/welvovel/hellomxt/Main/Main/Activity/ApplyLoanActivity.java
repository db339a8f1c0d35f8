/*
 * Drives a loan-application form with three parts: a server-supplied asset questionnaire, an
 * occupation picker whose choice loads income fields and extra questions for that occupation, and
 * a submit that sends the collected answers. initView starts the recommendation and form requests
 * through the presenter, which answers through the View callbacks. onShowSuccess builds the top
 * list and takes the flagged occupation, which calls getShowBottomData and leads to
 * onShowBottomSuccess. tabPos, applyLoanBean and the two adapters are shared state that
 * SubmitMethod reads, so submitting depends on both show callbacks having run. When the intent
 * carries "otherType", a city is also loaded, can be changed through CityPickActivity or sticky
 * LocationBean events, and the body goes to getBankData; leaving the screen goes through
 * showdialog.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBankSaveBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBottomBean;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.LocationBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Adapter.ApplyLoanTabAdapter;
import com.welvovel.hellomxt.Main.Main.Adapter.ApplyLoanTabBottomAdapter;
import com.welvovel.hellomxt.Main.Main.Adapter.LoanJobTypeDialogAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.ApplyLoanContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.ApplyLoanPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports each request through a success/error pair below; every error callback
 * except the recommendation one treats code "-1" by clearing stored preferences, closing the main
 * screen if present and opening LoginActivity.
 */
public class ApplyLoanActivity extends BaseMvpActivity<ApplyLoanPresenter> implements ApplyLoanContract.View {
    @BindView(R.id.icon_apply_loan_back)
    LinearLayout icon_apply_loan_back;
    @BindView(R.id.apply_loan_job_name_text)
    TextView apply_loan_job_name_text;
    @BindView(R.id.apply_loan_edit_month)
    EditText apply_loan_edit_month;
    @BindView(R.id.apply_loan_edit_all_stream)
    EditText apply_loan_edit_all_stream;
    @BindView(R.id.apply_loan_edit_businessIncome)
    EditText apply_loan_edit_businessIncome;
    @BindView(R.id.apply_loan_NestedScrollView)
    NestedScrollView apply_loan_NestedScrollView;
    @BindView(R.id.apply_loan_other_recyclerView)
    RecyclerView apply_loan_other_recyclerView;
    @BindView(R.id.apply_loan_edit_month_layout)
    LinearLayout apply_loan_edit_month_layout;
    @BindView(R.id.apply_loan_edit_all_stream_layout)
    LinearLayout apply_loan_edit_all_stream_layout;
    @BindView(R.id.apply_loan_edit_businessIncome_layout)
    LinearLayout apply_loan_edit_businessIncome_layout;
    @BindView(R.id.apply_loan_bottom_next)
    TextView apply_loan_bottom_next;
    @BindView(R.id.apply_loan_recyclerView)
    RecyclerView apply_loan_recyclerView;
    @BindView(R.id.apply_loan_job_name_layout)
    RelativeLayout apply_loan_job_name_layout;
    @BindView(R.id.apply_loan_area_name_text)
    TextView apply_loan_area_name_text;
    @BindView(R.id.apply_loan_area_choose_layout)
    RelativeLayout apply_loan_area_choose_layout;
    @BindView(R.id.apply_loan_area_layout)
    LinearLayout apply_loan_area_layout;

    /**
     * Launching intent, kept so SubmitMethod can reread "otherType" and the loan extras at submit
     * time.
     */
    private Intent intent;
    /**
     * Index of the selected occupation among the occupation parameter options. It is set from the
     * flagged option in onShowSuccess or from a dialog choice, and defaults to 0 before any data
     * arrives. onShowBottomSuccess uses it to move the choosed flag, and SubmitMethod uses it to
     * pick the occupation value and the validation branch.
     */
    private int tabPos;
    private ApplyLoanBottomBean applyLoanBottomBean;
    private ApplyLoanBean applyLoanBean;
    /**
     * City sent with a bank submission; set by onLocationSuccess and by any LocationBean event,
     * and null until one of them runs.
     */
    private String cityId;

    private ApplyLoanTabAdapter applyLoanTabAdapter;
    // Empty until onShowBottomSuccess: with no occupation flagged there are no bottom parameters.
    private ApplyLoanTabBottomAdapter applyLoanTabBottomAdapter = new ApplyLoanTabBottomAdapter(new ArrayList<>());
    private LoanJobTypeDialogAdapter loanJobTypeDialogAdapter;
    /**
     * Holds "assetStatus" and "verifyStatus" as read here; clearSP on a "-1" error wipes every
     * stored key.
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UpdateDialogUtil updateDialogUtil;
    /**
     * Recommended product; null until onRecommendSuccess, and showdialog skips its dialog while it
     * is null.
     */
    private MainRecommendBean data;

    @Override
    protected ApplyLoanPresenter initPresenter() {
        return new ApplyLoanPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_apply_loan;
    }

    /**
     * Creation starts the recommendation and form requests; their answers arrive in
     * onRecommendSuccess and onShowSuccess. The submit listener is installed now but reads state
     * that those callbacks fill later.
     */
    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        updateDialogUtil = new UpdateDialogUtil(this);
        // When App.AppVersion differs from App.AppUpdateVersion, UpdateDialogUtil is asked to run
        // its update request.
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {
            updateDialogUtil.UpdateRetrofit();
        }
        // When the app-wide flag compared here is "1", the main screen is closed if it exists and
        // LoginActivity is started on top; this screen itself is not finished here.
        if (App.inReview.equals("1")) {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }

        // The guard avoids the exception EventBus throws for a second registration of the same
        // subscriber; because onEvent is sticky, it can also fire during this call with the last
        // LocationBean posted earlier.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        intent = getIntent();
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        // The back arrow takes the same path as the hardware back key, through showdialog.
        icon_apply_loan_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                showdialog();
            }
        });
        // Both requests go out on every creation; the recommendation is only used later by
        // showdialog.
        presenter.getMainRecommendData(new MainRecommendNeedBean("1007"));
        presenter.getShowData();
        // onBankSuccess sets "assetStatus" to "1" after a bank submission. From then on this screen
        // opens without the next button.
        if (sharedPreferencesUtil.getSP("assetStatus").equals("1")) {
            apply_loan_bottom_next.setVisibility(View.GONE);
        }
        apply_loan_bottom_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Income checks depend on the occupation index. Indices 0 to 3 need a monthly
                // income of at least 2000. Index 4 needs both business flow and business income of
                // at least 2, and index 5 needs business flow of at least 2. Any other index
                // submits with no check. Example: tabPos 4 with flow "3" and income "1" shows the
                // business-income toast and sends nothing.
                if (tabPos == 0 | tabPos == 1 | tabPos == 2 | tabPos == 3) {
                    // An empty field fails the length test first, so Integer.valueOf is reached
                    // only when text is present.
                    if (apply_loan_edit_month.getText().toString().length() > 0 && Integer.valueOf(apply_loan_edit_month.getText().toString()) >= 2000) {
                        SubmitMethod();
                    } else {
                        Toasty.normal(context, "月收入不低于2000元").show();
                    }
                } else if (tabPos == 4) {
                    if (apply_loan_edit_all_stream.getText().toString().length() > 0 && Integer.valueOf(apply_loan_edit_all_stream.getText().toString()) >= 2) {
                        if (apply_loan_edit_businessIncome.getText().toString().length() > 0 && Integer.valueOf(apply_loan_edit_businessIncome.getText().toString()) >= 2) {
                            SubmitMethod();
                        } else {
                            Toasty.normal(context, "对公账户经营收入不低于2万元").show();
                        }
                    } else {
                        Toasty.normal(context, "总经营流水不低于2万元").show();
                    }
                } else if (tabPos == 5) {
                    if (apply_loan_edit_all_stream.getText().toString().length() > 0 && Integer.valueOf(apply_loan_edit_all_stream.getText().toString()) >= 2) {
                        SubmitMethod();
                    } else {
                        Toasty.normal(context, "总经营流水不低于2万元").show();
                    }
                } else {
                    SubmitMethod();
                }
            }
        });
        // The area row and the location request appear only when the launching intent carries a
        // non-empty "otherType"; the same extra later routes SubmitMethod to getBankData.
        if (StringUtils.isNotEmpty(intent.getStringExtra("otherType"))) {
            apply_loan_area_layout.setVisibility(View.VISIBLE);
            presenter.getLocationData();
        } else {
            apply_loan_area_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request body from the two option lists and the three text fields. It reads
     * applyLoanTabAdapter and applyLoanBean, so it relies on onShowSuccess having run.
     */
    private void SubmitMethod() {
        HashMap<String, String> paramValues = new HashMap<>();
        // For each top-list question, the chosen option's value is stored under the question's
        // paramValue. A question with no chosen option adds no key, and if several options are
        // chosen, the last one wins.
        for (int i = 0; i < applyLoanTabAdapter.getData().size(); i++) {
            applyLoanTabAdapter.getData().get(i).getParamValue();
            for (int j = 0; j < applyLoanTabAdapter.getData().get(i).getParamOpt().size(); j++) {
                if (applyLoanTabAdapter.getData().get(i).getParamOpt().get(j).getChoosed().equals("1")) {
                    paramValues.put(applyLoanTabAdapter.getData().get(i).getParamValue(), applyLoanTabAdapter.getData().get(i).getParamOpt().get(j).getValue());
                }
            }
        }
        // The occupation value is taken at tabPos rather than from the choosed flags, so the index
        // last picked is what gets sent.
        paramValues.put(applyLoanBean.getUserAsset().getOccupation().getParamValue(), applyLoanBean.getUserAsset().getOccupation().getParamOpt().get(tabPos).getValue());
        HashMap<String, String> occupationInfo = new HashMap<>();
        // The three income texts go in as typed. Fields hidden by onShowBottomSuccess were cleared
        // there, so they are sent as empty strings.
        occupationInfo.put("monthIncome", apply_loan_edit_month.getText().toString());
        occupationInfo.put("businessAcount", apply_loan_edit_all_stream.getText().toString());
        occupationInfo.put("businessIncome", apply_loan_edit_businessIncome.getText().toString());
        // Bottom-list answers share the occupationInfo map with the income texts, so a paramValue
        // equal to one of those three keys would replace that text.
        for (int i = 0; i < applyLoanTabBottomAdapter.getData().size(); i++) {
            for (int j = 0; j < applyLoanTabBottomAdapter.getData().get(i).getParamOpt().size(); j++) {
                if (applyLoanTabBottomAdapter.getData().get(i).getParamOpt().get(j).getChoosed().equals("1")) {
                    occupationInfo.put(applyLoanTabBottomAdapter.getData().get(i).getParamValue(), applyLoanTabBottomAdapter.getData().get(i).getParamOpt().get(j).getValue());
                }
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("assetParamKV", paramValues);
        map.put("occupationInfo", occupationInfo);
        // With "otherType" present, the city and the loan extras from the launching intent are
        // added and the body goes to getBankData, answered in onBankSuccess or onBankError;
        // otherwise it goes to getData, answered in onSuccess or onError.
        if (StringUtils.isNotEmpty(intent.getStringExtra("otherType"))) {
            map.put("cityId", cityId);
            map.put("loanAmount", intent.getStringExtra("loanAmount"));
            map.put("loanTerm", intent.getStringExtra("loanTerm"));
            map.put("goodsName", intent.getStringExtra("goodsName"));
            map.put("goodsId", intent.getStringExtra("goodsId"));
            presenter.getBankData(map);
        } else {
            presenter.getData(map);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Shows the form and stores the bean that SubmitMethod and the occupation dialog read. It then
     * fills the top list and selects the flagged occupation.
     */
    @Override
    public void onShowSuccess(ApplyLoanBean bean) {
        apply_loan_NestedScrollView.setVisibility(View.VISIBLE);
        applyLoanBean = bean;
        applyLoanTabAdapter = new ApplyLoanTabAdapter(bean.getUserAsset().getAssetParamList());
        apply_loan_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        apply_loan_recyclerView.setAdapter(applyLoanTabAdapter);
        // Tapping a row installs a child callback bound to that row's position, so option taps
        // reported by the adapter apply to the row last touched.
        apply_loan_recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                applyLoanTabAdapter.setApplyLoanTabOnChildPositionListener(new ApplyLoanTabAdapter.OnChildClickListener() {
                    @Override
                    public void success(int childPosition) {
                        // Each row allows one choice. Tapping an unchosen option clears the row
                        // and marks only that option; tapping the chosen one changes nothing, so
                        // an answer can be switched but not removed.
                        if (!applyLoanTabAdapter.getData().get(position).getParamOpt().get(childPosition).getChoosed().equals("1")) {
                            for (int i = 0; i < applyLoanTabAdapter.getData().get(position).getParamOpt().size(); i++) {
                                applyLoanTabAdapter.getData().get(position).getParamOpt().get(i).setChoosed("0");
                            }
                            applyLoanTabAdapter.getData().get(position).getParamOpt().get(childPosition).setChoosed("1");
                            applyLoanTabAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // Each option flagged "1" sets the label, requests its bottom data and sets tabPos, so
        // with several flagged the last one wins. With none flagged, no bottom request is made and
        // the bottom list stays empty.
        for (int i = 0; i < bean.getUserAsset().getOccupation().getParamOpt().size(); i++) {
            if (bean.getUserAsset().getOccupation().getParamOpt().get(i).getChoosed().equals("1")) {
                apply_loan_job_name_text.setText(bean.getUserAsset().getOccupation().getParamOpt().get(i).getContent());
                presenter.getShowBottomData(bean.getUserAsset().getOccupation().getParamOpt().get(i).getValue());
                tabPos = i;
            }
        }
        apply_loan_job_name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // The occupation dialog lists the occupation options and cannot be cancelled by
                // tapping outside; only the close button or a choice dismisses it.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_loan_details_month)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                                TextView close = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_close);
                                RecyclerView recyclerView = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_recyclerView);
                                TextView textView = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_title);
                                textView.setText("工作类型");
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (AntiShakeUtils.isInvalidClick(view)) {
                                            return;
                                        }
                                        baseNiceDialog.dismiss();
                                    }
                                });
                                // A new adapter over the same option list is made each time the
                                // dialog opens, so it reflects the current flags.
                                loanJobTypeDialogAdapter = new LoanJobTypeDialogAdapter(applyLoanBean.getUserAsset().getOccupation().getParamOpt());
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(loanJobTypeDialogAdapter);
                                loanJobTypeDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Choosing the already flagged occupation only dismisses
                                        // the dialog. Choosing another requests its bottom data
                                        // and sets tabPos; the flags and label change only when
                                        // onShowBottomSuccess arrives.
                                        if (!applyLoanBean.getUserAsset().getOccupation().getParamOpt().get(position).getChoosed().equals("1")) {
                                            presenter.getShowBottomData(applyLoanBean.getUserAsset().getOccupation().getParamOpt().get(position).getValue());
                                            tabPos = position;
                                        }
                                        baseNiceDialog.dismiss();
                                    }
                                });
                            }
                        }).setDimAmount(0.5f)
                        .setGravity(Gravity.BOTTOM)
                        .setOutCancel(false)
                        .setAnimStyle(R.style.MyDataBottomDialog_Animation)
                        .show(getSupportFragmentManager());
            }
        });
    }

    @Override
    public void onShowError(ResponseException e) {
        // The form is hidden on failure. Code "-1" clears all stored preferences, closes the main
        // screen if present and opens LoginActivity; any other code shows the server message.
        apply_loan_NestedScrollView.setVisibility(View.GONE);
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * Rebuilds the occupation-specific part for tabPos. The three text fields are cleared first,
     * so values typed for the previous occupation never carry over. Each field's row is shown only
     * when the response gives it a non-empty value, which is then prefilled.
     */
    @Override
    public void onShowBottomSuccess(ApplyLoanBottomBean bean) {
        apply_loan_edit_month.setText("");
        apply_loan_edit_all_stream.setText("");
        apply_loan_edit_businessIncome.setText("");
        applyLoanBottomBean = bean;
        // Moves the "1" flag to tabPos so that the occupation dialog treats it as the current
        // choice.
        for (int i = 0; i < applyLoanBean.getUserAsset().getOccupation().getParamOpt().size(); i++) {
            applyLoanBean.getUserAsset().getOccupation().getParamOpt().get(i).setChoosed("0");
        }
        applyLoanBean.getUserAsset().getOccupation().getParamOpt().get(tabPos).setChoosed("1");
        apply_loan_job_name_text.setText(applyLoanBean.getUserAsset().getOccupation().getParamOpt().get(tabPos).getContent());
        // Example: a response with monthIncome "5000" and empty business fields shows only the
        // monthly income row, prefilled with 5000.
        if (StringUtils.isNotEmpty(bean.getOccupationInfo().getMonthIncome())) {
            apply_loan_edit_month_layout.setVisibility(View.VISIBLE);
            apply_loan_edit_month.setText(bean.getOccupationInfo().getMonthIncome());
        } else {
            apply_loan_edit_month_layout.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(bean.getOccupationInfo().getBusinessAcount())) {
            apply_loan_edit_all_stream_layout.setVisibility(View.VISIBLE);
            apply_loan_edit_all_stream.setText(bean.getOccupationInfo().getBusinessAcount());
        } else {
            apply_loan_edit_all_stream_layout.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(bean.getOccupationInfo().getBusinessIncome())) {
            apply_loan_edit_businessIncome_layout.setVisibility(View.VISIBLE);
            apply_loan_edit_businessIncome.setText(bean.getOccupationInfo().getBusinessIncome());
        } else {
            apply_loan_edit_businessIncome_layout.setVisibility(View.GONE);
        }
        // This adapter replaces the empty one created with the field; its taps follow the same
        // single-choice rule as the top list.
        applyLoanTabBottomAdapter = new ApplyLoanTabBottomAdapter(bean.getOccupationInfo().getOccupationParamList());
        apply_loan_other_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        apply_loan_other_recyclerView.setAdapter(applyLoanTabBottomAdapter);
        apply_loan_other_recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                applyLoanTabBottomAdapter.setApplyLoanTabBottomOnChildPositionListener(new ApplyLoanTabBottomAdapter.OnChildClickListener() {
                    @Override
                    public void success(int childPosition) {
                        if (!applyLoanTabBottomAdapter.getData().get(position).getParamOpt().get(childPosition).getChoosed().equals("1")) {
                            for (int i = 0; i < applyLoanTabBottomAdapter.getData().get(position).getParamOpt().size(); i++) {
                                applyLoanTabBottomAdapter.getData().get(position).getParamOpt().get(i).setChoosed("0");
                            }
                            applyLoanTabBottomAdapter.getData().get(position).getParamOpt().get(childPosition).setChoosed("1");
                            applyLoanTabBottomAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same "-1" handling as the other error callbacks; the form is hidden afterwards in both
     * branches.
     */
    @Override
    public void onShowBottomError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
        apply_loan_NestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Posts a "RealNameRefresh" event for other subscribers and records "verifyStatus" as "1", so
     * later showdialog calls finish without the dialog. It then closes the screen.
     */
    @Override
    public void onSuccess(BlankBean bean) {
        EventBus.getDefault().post(new RefreshBean("RealNameRefresh"));
        sharedPreferencesUtil.putSP("verifyStatus", "1");
        finish();
    }

    @Override
    public void onError(ResponseException e) {
        // Unlike the show errors, this one leaves the form visible.
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * Provides the initial city. The area row becomes tappable only here, so without a location
     * answer no city can be picked from that row.
     */
    @Override
    public void onLocationSuccess(MainCityBean bean) {
        apply_loan_area_name_text.setText(bean.getLocation().getCityName());
        cityId = bean.getLocation().getCityId();
        apply_loan_area_choose_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // CityPickActivity receives "otherType" "ApplyLoan"; a new city reaches this
                // screen only through onEvent.
                Intent intent = new Intent(ApplyLoanActivity.this, CityPickActivity.class);
                intent.putExtra("otherType", "ApplyLoan");
                startActivity(intent);
            }
        });
    }

    /**
     * Only the first back event of a press is routed to showdialog and consumed; key repeats and
     * other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showdialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Besides the usual "-1" handling, a location failure hides the whole form.
     */
    @Override
    public void onLocationError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
        apply_loan_NestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onBankSuccess(ApplyLoanBankSaveBean bean) {
        // Set once the bank has the submission; after onBankError the user can submit again.
        sharedPreferencesUtil.putSP("assetStatus", "1");
        // Posts a "cityRefresh" event and opens ApplyLoanSubmitActivity with the returned id; this
        // screen stays open beneath it.
        EventBus.getDefault().post(new RefreshBean("cityRefresh"));
        Intent intent = new Intent(ApplyLoanActivity.this, ApplyLoanSubmitActivity.class);
        intent.putExtra("id", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onBankError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * Stores the product that showdialog shows.
     */
    @Override
    public void onRecommendSuccess(MainRecommendBean bean) {
        data = bean;
    }

    /**
     * A failed recommendation is ignored; data stays null, so showdialog then finishes directly.
     */
    @Override
    public void onRecommendError(ResponseException e) {

    }

    /**
     * While "verifyStatus" is "0" and the recommended product has arrived, leaving asks for
     * confirmation in a dialog showing it. Otherwise it finishes at once.
     */
    public void showdialog() {
        if (sharedPreferencesUtil.getSP("verifyStatus").equals("0") && data != null) {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_loan_details_authentication2)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                            // Expects getLoanAmount as "lower-upper", for example "16000-200000",
                            // split at the first "-" into the two bounds.
                            String lowerText = data.getInfo().getLoanAmount().substring(0, data.getInfo().getLoanAmount().indexOf("-"));
                            String upperText = data.getInfo().getLoanAmount().substring(data.getInfo().getLoanAmount().indexOf("-") + 1);
                            BigDecimal lower = new BigDecimal(lowerText);
                            BigDecimal upper = new BigDecimal(upperText);
                            BigDecimal tenThousand = new BigDecimal(10000);
                            // Dividing by 10000 always terminates, so BigDecimal.divide without a
                            // scale cannot throw here. 16000 gives 1.6 and 200000 gives 20.0, and
                            // HALF_UP turns 15500 (1.55) into 1.6.
                            float lowerWan = lower.divide(tenThousand).setScale(1, RoundingMode.HALF_UP).floatValue();
                            float upperWan = upper.divide(tenThousand).setScale(1, RoundingMode.HALF_UP).floatValue();
                            // "0.#" drops a trailing ".0", so the example above shows "1.6-20万".
                            DecimalFormat df = new DecimalFormat("0.#");
                            df.setRoundingMode(RoundingMode.HALF_DOWN);
                            TextView dialog_fast_app_tip, dialog_fast_app_name, dialog_fast_app_price;
                            RoundedImageView dialog_fast_app_RoundedImageView;
                            dialog_fast_app_tip = holder.getConvertView().findViewById(R.id.item_main_loan_fast_tip);
                            dialog_fast_app_name = holder.getConvertView().findViewById(R.id.item_main_loan_fast_name);
                            dialog_fast_app_price = holder.getConvertView().findViewById(R.id.item_main_loan_fast_price);
                            dialog_fast_app_RoundedImageView = holder.getConvertView().findViewById(R.id.item_main_loan_fast_logo);
                            // The tip line reads "月利率<monthRate>% | <lendTime>分钟放款", with both
                            // values used as the server sends them.
                            dialog_fast_app_tip.setText("月利率" + data.getInfo().getMonthRate() + "%" + " | " + data.getInfo().getLendTime() + "分钟放款");
                            dialog_fast_app_name.setText(data.getInfo().getGoodsName());
                            dialog_fast_app_price.setText(df.format(lowerWan) + "-" + df.format(upperWan) + "万");
                            Glide.with(ApplyLoanActivity.this).load(data.getInfo().getLogo()).into(dialog_fast_app_RoundedImageView);
                            ConstraintLayout dialog_fast_ConstraintLayout = holder.getConvertView().findViewById(R.id.dialog_loan_details_layout);
                            // Tapping the product card opens its goods URL in WebViewActivity,
                            // titled with the goods name, and leaves the dialog open.
                            dialog_fast_ConstraintLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ApplyLoanActivity.this, WebViewActivity.class);
                                    intent.putExtra("title", data.getInfo().getGoodsName());
                                    intent.putExtra("url", data.getInfo().getGoodsUrl());
                                    startActivity(intent);
                                }
                            });
                            RelativeLayout btn_close = holder.getConvertView().findViewById(R.id.dialog_loan_details_authentication_close);
                            TextView dialog_loan_details_authentication_go = holder.getConvertView().findViewById(R.id.dialog_loan_details_authentication_go);
                            // "继续完善" only dismisses the dialog and keeps the user on the form; the
                            // close button is the way out, finishing this screen.
                            dialog_loan_details_authentication_go.setText("继续完善");
                            dialog_loan_details_authentication_go.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AntiShakeUtils.isInvalidClick(v)) {
                                        return;
                                    }
                                    baseNiceDialog.dismiss();
                                }
                            });
                            btn_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AntiShakeUtils.isInvalidClick(v)) {
                                        return;
                                    }
                                    finish();
                                    baseNiceDialog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.CENTER)
                    .setMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 50, getResources().getDisplayMetrics()))
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    /**
     * Runs on the main thread and updates the shown city and the cityId that a bank submission
     * sends. Because it is sticky, it also runs at registration for a LocationBean posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LocationBean event) {
        apply_loan_area_name_text.setText(event.getCityName());
        cityId = event.getCityId();
    }


    /**
     * Unregisters the subscription made in initView, so EventBus stops holding and calling this
     * finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
