/*
 * Shows a loan hall with two switchable panels: a bank-product panel loaded as soon as the view is
 * set up, and a fast-product panel whose banner, tabs and first list page are fetched the first
 * time its title is tapped. Requests go out through the presenter, and the matching on...Success
 * callback fills a banner or a paged RecyclerView. onError and onBankError swap their panel for a
 * placeholder; they, like onPointError, clear stored preferences and return to login when the code
 * is "-1". The page counters BankPage and FastPage decide whether a response replaces or extends a
 * list, tabsId picks the fast category, and bankPosId carries the chosen bank product from a click
 * to the apply-or-not answer. A sticky EventBus subscription, registered in initView and removed
 * in onDestroy, reloads both panels on a city change or opens the fast panel on request.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Fragment.BaseMvpFragment;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.LoanApplyOrNotBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanTabBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBankBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Activity.LoanDetailsActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoanProgressActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;
import com.welvovel.hellomxt.Main.Main.Adapter.MainLoanBankListAdapter;
import com.welvovel.hellomxt.Main.Main.Adapter.MainLoanFastListAdapter;
import com.welvovel.hellomxt.Main.Main.Adapter.MainLoanFastTabAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.MainLoanFragmentContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.MainLoanFragmentPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.CustomDialog;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 贷款大厅首页
 */
public class MainLoanFragment extends BaseMvpFragment<MainLoanFragmentPresenter> implements MainLoanFragmentContract.View {
    /**
     * Created in initView; it supplies the stored login phone and is cleared whenever a response
     * reports code "-1".
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.loan_fast_refreshLayout)
    SmartRefreshLayout loan_fast_refreshLayout;
    @BindView(R.id.loan_bank_refreshLayout)
    SmartRefreshLayout loan_bank_refreshLayout;
    @BindView(R.id.main_loan_title_layout)
    RelativeLayout main_loan_title_layout;
    @BindView(R.id.main_loan_title_left_text)
    TextView main_loan_title_left_text;
    @BindView(R.id.main_loan_title_right_text)
    TextView main_loan_title_right_text;
    private MainLoanFastListAdapter mainLoanFastListAdapter;
    private MainLoanBankListAdapter mainLoanBankListAdapter;
    @BindView(R.id.main_loan_fast_layout)
    CoordinatorLayout main_loan_fast_layout;
    /**
     * tagAdapter feeds the bank banner tags and tagFastAdapter the fast banner tags; each is
     * rebuilt on every successful banner response.
     */
    private TagAdapter tagAdapter, tagFastAdapter;
    private UpdateDialogUtil updateDialogUtil;
    //当前选中的银行类产品id
    private String bankPosId;
    /**
     * One-based page numbers of the bank and fast lists. If the counter is 1 when a response
     * arrives, onBankSuccess or onSuccess builds a new adapter; any larger value appends.
     * Load-more increments them, while refresh, tab change and city change reset them to 1.
     */
    private int BankPage = 1, FastPage = 1;
    @BindView(R.id.main_loan_fast_title_layout)
    RelativeLayout main_loan_fast_title_layout;
    @BindView(R.id.main_loan_fast_recyclerView)
    RecyclerView main_loan_fast_recyclerView;
    @BindView(R.id.default_page_loan_fast_data)
    View default_page_loan_fast_data;
    // 顶部推荐模块
    @BindView(R.id.main_loan_banner_fast_head)
    RoundedImageView main_loan_banner_fast_head;
    @BindView(R.id.main_loan_banner_fast_name)
    TextView main_loan_banner_fast_name;
    @BindView(R.id.main_loan_banner_fast_twoName)
    TextView main_loan_banner_fast_twoName;
    @BindView(R.id.main_loan_fast_background)
    RoundedImageView main_loan_fast_background;
    @BindView(R.id.main_loan_banner_fast_applyCount)
    TextView main_loan_banner_fast_applyCount;
    @BindView(R.id.main_loan_banner_fast_price)
    TextView main_loan_banner_fast_price;
    @BindView(R.id.main_loan_banner_fast_labelLayout)
    TagFlowLayout main_loan_banner_fast_labelLayout;
    @BindView(R.id.main_loan_banner_fast_go)
    TextView main_loan_banner_fast_go;
    // 顶部推荐模块
    @BindView(R.id.main_loan_bank_title_layout)
    RelativeLayout main_loan_bank_title_layout;
    @BindView(R.id.main_loan_bank_layout)
    LinearLayout main_loan_bank_layout;
    @BindView(R.id.default_page_loan_bank_data)
    View default_page_loan_bank_data;
    @BindView(R.id.main_loan_bank_recyclerView)
    RecyclerView main_loan_bank_recyclerView;
    // 顶部推荐模块
    @BindView(R.id.main_loan_banner_bank_head)
    RoundedImageView main_loan_banner_bank_head;
    @BindView(R.id.main_loan_banner_bank_name)
    TextView main_loan_banner_bank_name;
    @BindView(R.id.main_loan_banner_bank_twoName)
    TextView main_loan_banner_bank_twoName;
    @BindView(R.id.main_loan_bank_background)
    RoundedImageView main_loan_bank_background;
    @BindView(R.id.main_loan_banner_bank_applyCount)
    TextView main_loan_banner_bank_applyCount;
    @BindView(R.id.main_loan_banner_bank_price)
    TextView main_loan_banner_bank_price;
    @BindView(R.id.main_loan_banner_bank_labelLayout)
    TagFlowLayout main_loan_banner_bank_labelLayout;
    @BindView(R.id.main_loan_banner_bank_go)
    TextView main_loan_banner_bank_go;
    //    tab菜单列表
    private MainLoanFastTabAdapter mainLoanFastTabAdapter;
    @BindView(R.id.main_loan_fast_tab_recyclerView)
    RecyclerView main_loan_fast_tab_recyclerView;
    /**
     * Category id sent with fast-list requests from refresh, load-more and city change. It starts
     * at "1001" and becomes the id of whichever tab the user taps.
     */
    private String tabsId = "1001";
    /**
     * Set once the fast panel has sent its first banner, tab and list requests, so later taps on
     * the right title only switch visibility.
     */
    private boolean FastOpen = false;
    /**
     * Static cache for getStatusBarHeight, shared by all instances; 0 means the value has not been
     * read yet or the lookup failed.
     */
    private static int statusBarHeight;

    /**
     * The presenter gets this fragment as its view, so the requests made below report back through
     * the on...Success and on...Error methods of this class.
     */
    @Override
    protected MainLoanFragmentPresenter initPresenter() {
        return new MainLoanFragmentPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_loan;
    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(getActivity());
        updateDialogUtil = new UpdateDialogUtil(getActivity());
        // When App.AppVersion differs from App.AppUpdateVersion, UpdateDialogUtil starts its
        // update request.
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {
            updateDialogUtil.UpdateRetrofit();
        }
        // When App.inReview is "1", the main activity is finished and the login screen opened. The
        // rest of initView still runs for this fragment.
        if (App.inReview.equals("1")) {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // second initView on this instance. Registering also delivers any sticky RefreshBean
        // already posted straight to onEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 特定登录手机号显示另一套标题
        if (sharedPreferencesUtil.getSP("LoginPhone").equals("13800000000")) {
            main_loan_title_left_text.setText("本地推荐");
            main_loan_title_right_text.setText("更多推荐");
        }

        // Starts with the left (bank) title active. 22 mm and 18 mm are converted to pixels for
        // this display and truncated to int, the same sizes the title click handlers use.
        main_loan_title_left_text.setTextSize((int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 22f, getResources().getDisplayMetrics()));
        main_loan_title_right_text.setTextSize((int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 18f, getResources().getDisplayMetrics()));

        // The bank panel loads at once: the banner, then page 1 with 10 items per page. The fast
        // panel waits for the right title to be tapped.
        presenter.getRecommendBankData();
        MainLoanBankNeedBean bean = new MainLoanBankNeedBean(
                "1", "10");
        presenter.getBankData(bean);
        // Footer sizes are converted from millimetres the same way as the title sizes.
        ClassicsFooter bankFooter = new ClassicsFooter(getActivity());
        bankFooter.setBackgroundColor(Color.parseColor("#F3F6FB"));
        bankFooter.setTextSizeTitle((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 14, getResources().getDisplayMetrics()));
        bankFooter.setDrawableProgressSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 12, getResources().getDisplayMetrics()));
        loan_bank_refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        loan_bank_refreshLayout.setRefreshFooter(bankFooter);
        loan_bank_refreshLayout.setDragRate(0.8f);
        loan_bank_refreshLayout.setEnableOverScrollDrag(true);
        loan_bank_refreshLayout.setEnableScrollContentWhenRefreshed(true);
        //刷新监听事件
        loan_bank_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新操作
                BankPage = 1;
                // Clearing the no-more-data flag lets load-more fire again after an earlier
                // finishLoadMoreWithNoMoreData.
                loan_bank_refreshLayout.setNoMoreData(false);
                presenter.getRecommendBankData();
                MainLoanBankNeedBean bean = new MainLoanBankNeedBean(
                        String.valueOf(BankPage), "10");
                presenter.getBankData(bean);
                // finishRefresh runs right after the requests are sent, not when their responses
                // arrive, so the header closes before the new data is drawn.
                refreshLayout.finishRefresh();
            }
        });

        ClassicsFooter fastFooter = new ClassicsFooter(getActivity());
        fastFooter.setBackgroundColor(Color.parseColor("#F3F6FB"));
        fastFooter.setTextSizeTitle((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 14, getResources().getDisplayMetrics()));
        fastFooter.setDrawableProgressSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 12, getResources().getDisplayMetrics()));
        loan_fast_refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        loan_fast_refreshLayout.setRefreshFooter(fastFooter);
        loan_fast_refreshLayout.setDragRate(0.8f);
        loan_fast_refreshLayout.setEnableOverScrollDrag(true);
        loan_fast_refreshLayout.setEnableScrollContentWhenRefreshed(true);
        //刷新监听事件
        loan_fast_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新操作
                FastPage = 1;
                loan_fast_refreshLayout.setNoMoreData(false);
                // The fast banner always asks for "1003". The list keeps the current tabsId, so a
                // refresh reloads the selected category from page 1.
                MainRecommendNeedBean recommendNeedBean = new MainRecommendNeedBean("1003");
                presenter.getLoanRecommendData(recommendNeedBean);
                MainListNeedBean bean = new MainListNeedBean(String.valueOf(FastPage), "10", tabsId);
                presenter.getData(bean);
                refreshLayout.finishRefresh();
            }
        });
        // Clicks rejected by AntiShakeUtils.isInvalidClick are ignored. If the bank panel is
        // already visible, nothing changes, so repeated taps neither restyle nor reload.
        main_loan_title_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Swaps the title sizes and colours and shows the bank panel without any new
                // request, since that panel was loaded in initView and is kept current by refresh
                // and city events.
                if (loan_bank_refreshLayout.getVisibility() == View.GONE) {
                    main_loan_title_left_text.setTextSize((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 22f, getResources().getDisplayMetrics()));
                    main_loan_title_right_text.setTextSize((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 18f, getResources().getDisplayMetrics()));
                    main_loan_title_left_text.setTextColor(Color.parseColor("#030621"));
                    main_loan_title_right_text.setTextColor(Color.parseColor("#AEB5C2"));
                    loan_bank_refreshLayout.setVisibility(View.VISIBLE);
                    loan_fast_refreshLayout.setVisibility(View.GONE);
                }
            }
        });

        main_loan_title_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Mirrors the left handler. On the first switch only, guarded by FastOpen, it also
                // starts loading the fast panel.
                if (loan_fast_refreshLayout.getVisibility() == View.GONE) {
                    main_loan_title_right_text.setTextSize((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 22f, getResources().getDisplayMetrics()));
                    main_loan_title_left_text.setTextSize((int)
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 18f, getResources().getDisplayMetrics()));
                    main_loan_title_right_text.setTextColor(Color.parseColor("#030621"));
                    main_loan_title_left_text.setTextColor(Color.parseColor("#AEB5C2"));
                    loan_bank_refreshLayout.setVisibility(View.GONE);
                    loan_fast_refreshLayout.setVisibility(View.VISIBLE);
                    //            初始化先进行顶部推荐和商品列表数据查询
                    if (!FastOpen) {
                        MainRecommendNeedBean recommendNeedBean = new MainRecommendNeedBean("1003");
                        presenter.getLoanRecommendData(recommendNeedBean);
                        presenter.getTabData();
                        // Sends "1001" directly instead of tabsId. The two are equal here, because
                        // tabsId can only change through a tab click, and the tabs are first
                        // requested on the line above.
                        MainListNeedBean bean = new MainListNeedBean(
                                "1", "10", "1001");
                        presenter.getData(bean);
                        // Set right after the requests are sent, whatever their outcome. A later
                        // pull-to-refresh reloads the banner and list but not the tabs.
                        FastOpen = true;
                    }
                }
            }
        });
    }

    /**
     * Reads the platform status_bar_height dimension by reflection on com.android.internal.R$dimen
     * and caches it in the static field. Any exception is printed and leaves the cache at 0, so
     * the call returns 0 and tries again next time.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object instance = c.newInstance();
                Field field = c.getField("status_bar_height");
                int resId = (Integer) field.get(instance);
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * True only when Build.MANUFACTURER equals "huawei" ignoring case, so "HUAWEI" and "Huawei"
     * both match and every other maker gives false.
     */
    public static boolean isTypeBuild() {
        //获取手机厂商
        String manufacturer = Build.MANUFACTURER;
        if ("huawei".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    /**
     * Left empty, because all loading starts in initView, in the right title click and in onEvent.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //    顶部推荐
    @Override
    public void onRecommendSuccess(MainRecommendBean data) {
        if (StringUtils.isNotEmpty(data.getInfo().getId())) {
            main_loan_fast_title_layout.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getInfo().getBgPic()).into(main_loan_fast_background);
            Glide.with(context).load(data.getInfo().getLogo()).into(main_loan_banner_fast_head);
            main_loan_banner_fast_name.setText(data.getInfo().getGoodsName());
            main_loan_banner_fast_twoName.setText(data.getInfo().getSubTitle());
            main_loan_banner_fast_applyCount.setText(data.getInfo().getApplyCount() + "人已申请");
            //截取“-”之后的额度上限
            String priceText = data.getInfo().getLoanAmount().substring(data.getInfo().getLoanAmount().indexOf("-") + 1);
            BigDecimal bd = new BigDecimal(priceText);
            // Divides by 10000 and rounds HALF_UP to one decimal. For "12345-87650", 87650 / 10000
            // = 8.765, which becomes 8.8. Dividing by a power of ten always terminates, so divide
            // without a scale cannot throw ArithmeticException.
            BigDecimal scaledPrice = bd.divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_UP);
            float price = scaledPrice.floatValue();
            // The value already has one decimal place, so the "0.#" pattern mostly just drops a
            // trailing ".0". Example: "3000-50000" gives 5.0, which is shown as "5".
            DecimalFormat df = new DecimalFormat("0.#");
            df.setRoundingMode(RoundingMode.HALF_DOWN);
            main_loan_banner_fast_price.setText(df.format(price));
            List<String> list = new ArrayList<>();
            // Comma-separated tags become one chip each, so "a,b,c" gives three chips. A string
            // with no comma gives a single chip holding the whole text.
            String temp[] = data.getInfo().getTag().split(",");
            for (int i = 0; i < temp.length; i++) {
                list.add(temp[i]);
            }
            // Inflates item_main_loan_banner_tag for each string with attachToRoot false, leaving
            // the flow layout to add the view itself.
            tagFastAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_main_loan_banner_tag,
                            main_loan_banner_fast_labelLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            main_loan_banner_fast_labelLayout.setAdapter(tagFastAdapter);
            // The listener captures this response, so the go button always uses the product id
            // from the most recent successful banner.
            main_loan_banner_fast_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    presenter.getGoodsOnlineData(data.getInfo().getId());
                }
            });
        } else {
            main_loan_fast_title_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Code "-1" clears preferences, finishes the main activity and opens login; any other code
     * shows ErrorMsg in a toast. Either way the fast panel is swapped for the network-error
     * placeholder and load-more is turned off, while the bank panel is left as it was.
     */
    @Override
    public void onError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
        loan_fast_refreshLayout.setEnableLoadMore(false);
        default_page_loan_fast_data.setVisibility(View.VISIBLE);
        main_loan_fast_layout.setVisibility(View.GONE);

        // The placeholder's child views are found again on every error and stored in the fields
        // declared below.
        default_page_loan_fast_data_img = default_page_loan_fast_data.findViewById(R.id.default_page_img);
        default_page_loan_fast_data_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_net));
        default_page_loan_fast_data_text = default_page_loan_fast_data.findViewById(R.id.default_page_text);
        default_page_loan_fast_data_text.setText("网络数据加载错误~");
        default_page_loan_fast_data_go = default_page_loan_fast_data.findViewById(R.id.default_page_go);
        default_page_loan_fast_data_go.setVisibility(View.GONE);
    }

    @Override
    public void onRecommendError(ResponseException e) {

    }
//    顶部推荐

    TextView default_page_loan_fast_data_go, default_page_loan_fast_data_text, default_page_loan_bank_data_go, default_page_loan_bank_data_text;
    /**
     * Views inside the two shared default_page placeholders, looked up in the error and empty-list
     * paths.
     */
    ImageView default_page_loan_fast_data_img, default_page_loan_bank_data_img;

    /**
     * Position of the last tapped fast-list item, stored after its request is sent.
     */
    private int itemPos;

    /**
     * Handles one page of the fast list. Showing the list and hiding the placeholder first undoes
     * any earlier error state.
     */
    @Override
    public void onSuccess(MainListBean data) {
        default_page_loan_fast_data.setVisibility(View.GONE);
        main_loan_fast_layout.setVisibility(View.VISIBLE);
        // Page 1 builds a fresh adapter, which replaces the old list after a refresh, a tab change
        // or a city change. Any later page is appended to the current adapter.
        if (FastPage == 1) {
            mainLoanFastListAdapter = new MainLoanFastListAdapter(data.getPage().getList());
            main_loan_fast_recyclerView.setLayoutManager(new LinearLayoutManager(context));
            main_loan_fast_recyclerView.setAdapter(mainLoanFastListAdapter);
        } else {
            mainLoanFastListAdapter.addData(data.getPage().getList());
        }
        //        设置空布局
        View view = LayoutInflater.from(context).inflate(R.layout.default_page, null, false);
        LinearLayout layout = view.findViewById(R.id.default_page_background_layout);
        layout.setBackgroundColor(Color.parseColor("#F3F6FB"));
        TextView textView = view.findViewById(R.id.default_page_text);
        ImageView img = view.findViewById(R.id.default_page_img);
        TextView refresh = view.findViewById(R.id.default_page_go);
        img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
        refresh.setVisibility(View.GONE);
        textView.setText("没有产品啦~");
        mainLoanFastListAdapter.setEmptyView(view);
        mainLoanFastListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Reads from the adapter's full data, so the position counts items across every
                // page appended so far.
                presenter.getGoodsOnlineData(mainLoanFastListAdapter.getData().get(position).getId());
                itemPos = position;
            }
        });

        // A totalPage below 2, for example 1 or 0, means there is nothing to load beyond page 1.
        if (data.getPage().getTotalPage() < 2) {
            loan_fast_refreshLayout.setEnableLoadMore(false);
        } else {
            loan_fast_refreshLayout.setEnableLoadMore(true);
        }
        // Re-registered on every response, so it checks against the totalPage of the latest page.
        // With totalPage 3, the first two pulls request pages 2 and 3. The third pull raises
        // FastPage to 4, which is above 3, so the footer shows no more data.
        loan_fast_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                FastPage++;
                if (data.getPage().getTotalPage() >= FastPage) {
                    MainListNeedBean bean = new MainListNeedBean(
                            String.valueOf(FastPage), "10", tabsId);
                    presenter.getData(bean);
                    // Called right after the request is sent, so the footer closes before the next
                    // page arrives.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                Logger.i("page===" + FastPage);
            }
        });
    }

    /**
     * Opens WebViewActivity with the product name as "title" and its link as "url".
     */
    @Override
    public void onPointSuccess(PointBean bean) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", bean.getGoodsName());
        intent.putExtra("url", bean.getUrl());
        startActivity(intent);
    }


    /**
     * Uses the same "-1" session reset as onError, but leaves both panels as they are.
     */
    @Override
    public void onPointError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    //    Tab菜单列表
    @Override
    public void onTabSuccess(MainLoanTabBean bean) {
        if (bean.getList().size() != 0) {
            mainLoanFastTabAdapter = new MainLoanFastTabAdapter(bean.getList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            main_loan_fast_tab_recyclerView.setLayoutManager(linearLayoutManager);
            main_loan_fast_tab_recyclerView.setAdapter(mainLoanFastTabAdapter);
            mainLoanFastTabAdapter.setDefSelect(0);
            mainLoanFastTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Switching tabs resets paging and load-more, marks the tapped tab, stores its
                    // id in tabsId and requests page 1, so onSuccess replaces the list.
                    FastPage = 1;
                    loan_fast_refreshLayout.setNoMoreData(false);
                    mainLoanFastTabAdapter.setDefSelect(position);
                    tabsId = mainLoanFastTabAdapter.getData().get(position).getId();
                    MainListNeedBean bean = new MainListNeedBean(
                            "1", "10", tabsId);
                    presenter.getData(bean);
                }
            });
        }

    }

    @Override
    public void onTabError(ResponseException e) {
    }

    //    Bank,该城市下的银行类产品
    @Override
    public void onRecommendBankSuccess(MainRecommendBankBean data) {
        if (StringUtils.isNotEmpty(data.getInfo().getId())) {
            main_loan_bank_title_layout.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getInfo().getBgPic()).into(main_loan_bank_background);
            Glide.with(context).load(data.getInfo().getLogo()).into(main_loan_banner_bank_head);
            main_loan_banner_bank_name.setText(data.getInfo().getGoodsName());
            main_loan_banner_bank_twoName.setText("期限" + data.getInfo().getLoanTerm() + "个月 | " + data.getInfo().getLoanTime() + "天放款");
            main_loan_banner_bank_applyCount.setText(data.getInfo().getApplyCount() + "人已申请");
            //截取“-”之后的额度上限
            String priceText = data.getInfo().getLoanAmount().substring(data.getInfo().getLoanAmount().indexOf("-") + 1);
            main_loan_banner_bank_price.setText(priceText);
            List<String> list = new ArrayList<>();
            String temp[] = data.getInfo().getTag().split(",");
            for (int i = 0; i < temp.length; i++) {
                list.add(temp[i]);
            }
            tagAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_main_loan_banner_tag,
                            main_loan_banner_fast_labelLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            main_loan_banner_bank_labelLayout.setAdapter(tagAdapter);
            main_loan_banner_bank_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    // bankPosId must be set before the request, because onBankApplyOrNotSuccess
                    // reads it to open the product's details.
                    bankPosId = data.getInfo().getId();
                    presenter.getBankApplyOrNotData();
                }
            });
        } else {
            main_loan_bank_title_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecommendBankError(ResponseException e) {
    }

    @Override
    public void onBankSuccess(MainLoanBankBean data) {
        if (data.getPage().getList().size() != 0) {
            default_page_loan_bank_data.setVisibility(View.GONE);
            main_loan_bank_layout.setVisibility(View.VISIBLE);
            // Page 1 builds a fresh adapter and later pages append, the same rule as the fast
            // list.
            if (BankPage == 1) {
                mainLoanBankListAdapter = new MainLoanBankListAdapter(data.getPage().getList());
                main_loan_bank_recyclerView.setLayoutManager(new LinearLayoutManager(context));
                main_loan_bank_recyclerView.setAdapter(mainLoanBankListAdapter);
            } else {
                mainLoanBankListAdapter.addData(data.getPage().getList());
            }
            mainLoanBankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }
                    // Stores the tapped product's id from the adapter's full data, then asks
                    // whether a bank application is already in progress.
                    bankPosId = mainLoanBankListAdapter.getData().get(position).getId();
                    presenter.getBankApplyOrNotData();
                }
            });
            if (data.getPage().getTotalPage() < 2) {
                loan_bank_refreshLayout.setEnableLoadMore(false);
            } else {
                loan_bank_refreshLayout.setEnableLoadMore(true);
            }
            // Same paging as the fast list: it increments BankPage first, then compares it with
            // the totalPage captured from the latest response.
            loan_bank_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    BankPage++;
                    if (data.getPage().getTotalPage() >= BankPage) {
                        MainLoanBankNeedBean bean = new MainLoanBankNeedBean(
                                String.valueOf(BankPage), "10");
                        presenter.getBankData(bean);
                        refreshlayout.finishLoadMore();
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                    Logger.i("page===" + BankPage);
                }
            });
        } else {
            loan_bank_refreshLayout.setEnableLoadMore(false);
            default_page_loan_bank_data.setVisibility(View.VISIBLE);
            main_loan_bank_layout.setVisibility(View.GONE);
            default_page_loan_bank_data_img = default_page_loan_bank_data.findViewById(R.id.default_page_img);
            default_page_loan_bank_data_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
            default_page_loan_bank_data_text = default_page_loan_bank_data.findViewById(R.id.default_page_text);
            default_page_loan_bank_data_text.setText("该城市没有产品噢~");
            default_page_loan_bank_data_go = default_page_loan_bank_data.findViewById(R.id.default_page_go);
            default_page_loan_bank_data_go.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBankError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
        loan_bank_refreshLayout.setEnableLoadMore(false);
        default_page_loan_bank_data.setVisibility(View.VISIBLE);
        main_loan_bank_layout.setVisibility(View.GONE);
        default_page_loan_bank_data_img = default_page_loan_bank_data.findViewById(R.id.default_page_img);
        default_page_loan_bank_data_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_net));
        default_page_loan_bank_data_text = default_page_loan_bank_data.findViewById(R.id.default_page_text);
        default_page_loan_bank_data_text.setText("网络数据加载错误~");
        default_page_loan_bank_data_go = default_page_loan_bank_data.findViewById(R.id.default_page_go);
        default_page_loan_bank_data_go.setVisibility(View.GONE);
    }

    @Override
    public void onBankApplyOrNotSuccess(LoanApplyOrNotBean bean) {
        if (bean.getStatus().equals("1")) {
            new CustomDialog.Builder(getActivity())
                    .setTitle("查看申请")
                    .setMessage("已有银行类产品审核中，请耐心等待结果！")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositionButton("查看申请", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), LoanProgressActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {
            Intent intent = new Intent(getActivity(), LoanDetailsActivity.class);
            intent.putExtra("goodsId", bankPosId);
            startActivity(intent);
        }
    }

    @Override
    public void onBankApplyOrNotError(ResponseException e) {
        Toasty.normal(context, e.ErrorMsg).show();
    }

    //切换城市，刷新贷款页面
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RefreshBean bean) {
        if (bean.getType().equals("cityRefresh")) {
            // Resets both panels and reloads them, including the fast panel even if it has never
            // been opened. The fast list keeps the current tabsId.
            BankPage = 1;
            loan_bank_refreshLayout.setNoMoreData(false);
            presenter.getRecommendBankData();
            MainLoanBankNeedBean bankNeedBean = new MainLoanBankNeedBean(
                    String.valueOf(BankPage), "10");
            presenter.getBankData(bankNeedBean);
            FastPage = 1;
            loan_fast_refreshLayout.setNoMoreData(false);
            MainRecommendNeedBean recommendNeedBean = new MainRecommendNeedBean("1003");
            presenter.getLoanRecommendData(recommendNeedBean);
            MainListNeedBean listNeedBean = new MainListNeedBean(String.valueOf(FastPage), "10", tabsId);
            presenter.getData(listNeedBean);
        } else if (bean.getType().equals("MainLoadData")) {
            // performClick runs the right title's own listener, with its click filter, its
            // visibility check and the FastOpen guard, so nothing happens if the fast panel is
            // already showing.
            main_loan_title_right_text.performClick();
        }
    }

    //销毁时取消注册EventBus
    @Override
    public void onDestroy() {
        // Unregisters the subscriber that initView registered, so no further events reach this
        // fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
