/*
 * Builds the loan-product home screen. When the view is created it wires up the click handlers and
 * the pull-to-refresh layout. It then asks the presenter for four things at once: the first
 * product page, the current city, the top recommendation and the banner ads. The presenter answers
 * through the View callbacks below, which fill the title city, the recommendation card, the banner
 * carousel and the paged product list, or show a placeholder layout on failure. Page, bannerBean,
 * itemPos and itemBannerPos are shared across callbacks: a click records a position, the presenter
 * fetches a link, and the matching success callback opens that link in WebViewActivity. A "-1"
 * error code clears stored preferences and sends the user to LoginActivity.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Base.Fragment.BaseMvpFragment;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BannerBean;
import com.welvovel.hellomxt.Main.Bean.BannerNeedBean;
import com.welvovel.hellomxt.Main.Bean.BannerUrlBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Activity.CityPickActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CustomerServiceActivity;
import com.welvovel.hellomxt.Main.Main.Activity.FalseMainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;
import com.welvovel.hellomxt.Main.Main.Adapter.MainProductListAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.MainFragmentContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.MainFragmentPresenter;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.PaletteHelper;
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
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//首页
public class MainFragment extends BaseMvpFragment<MainFragmentPresenter> implements MainFragmentContract.View {

    /**
     * 首页下拉刷新
     */
    @BindView(R.id.main_refreshLayout)
    SmartRefreshLayout main_refreshLayout;
    /**
     * 默认占位布局
     */
    @BindView(R.id.default_page_main)
    View default_page_main;
    /**
     * 默认占位布局
     */
    TextView default_page_go;
    /**
     * 默认占位布局
     */
    LinearLayout default_page_background_layout;
    /**
     * 默认占位布局(暂无数据)
     */
    @BindView(R.id.default_page_main_data)
    View default_page_main_data;
    /**
     * 默认占位布局
     */
    ImageView default_page_data_img;
    /**
     * 默认占位布局
     */
    TextView default_page_data_text;
    /**
     * 默认占位布局
     */
    TextView default_page_data_go;
    /**
     * 默认占位布局
     */
    LinearLayout default_page_data_background_layout;
    /**
     * 首页布局
     */
    @BindView(R.id.fragment_main_layout)
    RelativeLayout fragment_main_layout;
    /**
     * 首页banner轮播
     */
    @BindView(R.id.main_banner)
    XBanner main_banner;
    /**
     * 首页banner轮播布局
     */
    @BindView(R.id.main_banner_layout)
    RelativeLayout main_banner_layout;
    /**
     * 首页标题栏布局
     */
    @BindView(R.id.main_title_layout)
    RelativeLayout main_title_layout;
    /**
     * 首页标题栏城市切换布局
     */
    @BindView(R.id.main_title_city_layout)
    LinearLayout main_title_city_layout;
    /**
     * 首页标题栏城市
     */
    @BindView(R.id.main_title_city_name)
    TextView main_title_city_name;
    /**
     * 首页标题栏客服
     */
    @BindView(R.id.main_title_customer_service)
    ImageView main_title_customer_service;
    /**
     * 首页最佳推荐标题
     */
    @BindView(R.id.main_recommend_title_name)
    TextView main_recommend_title_name;
    /**
     * 首页最佳推荐布局
     */
    @BindView(R.id.main_top_layout)
    LinearLayout main_top_layout;
    /**
     * 首页最佳推荐背景
     */
    @BindView(R.id.main_recommend_background)
    RoundedImageView main_recommend_background;
    /**
     * 首页最佳推荐金额
     */
    @BindView(R.id.main_recommend_loanAmount)
    TextView main_recommend_loanAmount;
    /**
     * 首页最佳推荐副标题
     */
    @BindView(R.id.main_recommend_subTitle)
    TextView main_recommend_subTitle;
    /**
     * 首页最佳推荐月利率
     */
    @BindView(R.id.main_recommend_monthRate)
    TextView main_recommend_monthRate;
    /**
     * 首页最佳推荐产品名字
     */
    @BindView(R.id.main_recommend_name)
    TextView main_recommend_name;
    /**
     * 首页最佳推荐时间
     */
    @BindView(R.id.main_recommend_time)
    TextView main_recommend_time;
    /**
     * 首页最佳推荐跳转按钮
     */
    @BindView(R.id.main_top_go)
    TextView main_top_go;
    /**
     * 首页产品列表布局
     */
    @BindView(R.id.main_product_layout)
    LinearLayout main_product_layout;
    /**
     * 首页产品列表列表
     */
    @BindView(R.id.main_product_recyclerView)
    RecyclerView main_product_recyclerView;
    /**
     * 首页产品列表Adapter
     */
    private MainProductListAdapter mainProductListAdapter;
    /**
     * page
     */
    private int Page = 1;
    /**
     * banner图片地址
     */
    private List<String> bannerList;
    /**
     * banner轮播数据
     */
    private ArrayList<BannerUrlBean> arrayList;
    /**
     * sp
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * 更新相关
     */
    private UpdateDialogUtil updateDialogUtil;

    /**
     * 首页NestedScrollView
     */
    @BindView(R.id.fragment_main_NestedScrollView)
    NestedScrollView fragment_main_NestedScrollView;
    /**
     * bannerBean
     */
    private BannerBean bannerBean;


    @Override
    protected MainFragmentPresenter initPresenter() {
        // The presenter is given this fragment as its View, so every request made through
        // presenter reports back through the callbacks further down in this class.
        return new MainFragmentPresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_main;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both helpers are built from the host activity, so this must run while the fragment is
        // attached; getActivity() returns null otherwise.
        sharedPreferencesUtil = new SharedPreferencesUtil(getActivity());
        updateDialogUtil = new UpdateDialogUtil(getActivity());
        // Only this exact stored login value changes the recommendation heading; for any other
        // value the layout's own heading text stays.
        if (sharedPreferencesUtil.getSP("LoginPhone").equals("13000000000")) {
            main_recommend_title_name.setText("您的最佳推荐");
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // Because onEvent is sticky, registering also delivers the most recent RefreshBean at
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The placeholder is an included layout, so its children are looked up inside it by id
        // rather than bound by ButterKnife. The no-data placeholder below reuses the same child
        // ids.
        default_page_background_layout = default_page_main.findViewById(R.id.default_page_background_layout);
        default_page_background_layout.setBackgroundColor(Color.parseColor("#F3F6FB"));
        default_page_go = default_page_main.findViewById(R.id.default_page_go);
        default_page_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Retry resets Page to 1 and clears the footer's no-more-data state before
                // reloading. This makes onSuccess build a new adapter instead of appending to the
                // old list.
                Page = 1;
                main_refreshLayout.setNoMoreData(false);
                MainListNeedBean mainListNeedBean = new MainListNeedBean("1", "10", "1001");
                presenter.getData(mainListNeedBean);
                presenter.getLocationData();
                MainRecommendNeedBean mainRecommendNeedBean = new MainRecommendNeedBean("1000");
                presenter.getMainRecommendData(mainRecommendNeedBean);
                BannerNeedBean bannerNeedBean = new BannerNeedBean("1");
                presenter.getBannerData(bannerNeedBean);
            }
        });
        // 加载更多底部样式
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setBackgroundColor(Color.parseColor("#F3F6FB"));
        // Title size and spinner size are given in millimetres and turned into pixels with the
        // screen's display metrics, so they keep the same physical size across densities.
        classicsFooter.setTextSizeTitle((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 14, getResources().getDisplayMetrics()));
        classicsFooter.setDrawableProgressSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 12, getResources().getDisplayMetrics()));
        main_refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        main_refreshLayout.setRefreshFooter(classicsFooter);
        // At 0.8, a 100 px finger drag moves the header about 80 px.
        main_refreshLayout.setDragRate(0.8f);//显示下拉高度/手指真实下拉高度=阻尼效果
        main_refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        main_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When this app-wide flag equals "1", pulling down does not reload data. It opens
                // FalseMainActivity and finishes the current activity instead.
                if (App.inReview.equals("1")) {
                    //审核状态下刷新重新跳转至审核页
                    Intent intent = new Intent(getActivity(), FalseMainActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Page = 1;
                    main_refreshLayout.setNoMoreData(false);
                    MainListNeedBean mainListNeedBean = new MainListNeedBean(String.valueOf(Page), "10", "1001");
                    presenter.getData(mainListNeedBean);
                    presenter.getLocationData();
                    MainRecommendNeedBean mainRecommendNeedBean = new MainRecommendNeedBean("1000");
                    presenter.getMainRecommendData(mainRecommendNeedBean);
                    BannerNeedBean bannerNeedBean = new BannerNeedBean("1");
                    presenter.getBannerData(bannerNeedBean);
                }
                // finishRefresh runs right after the requests are sent, so the header closes
                // without waiting for any response.
                refreshLayout.finishRefresh();
            }
        });
        // The first load sends the same four requests as refresh and retry: list page "1" with
        // size "10" and code "1001", recommendation code "1000", and banner code "1".
        MainListNeedBean mainListNeedBean = new MainListNeedBean("1", "10", "1001");
        presenter.getData(mainListNeedBean);
        presenter.getLocationData();
        MainRecommendNeedBean mainRecommendNeedBean = new MainRecommendNeedBean("1000");
        presenter.getMainRecommendData(mainRecommendNeedBean);
        BannerNeedBean bannerNeedBean = new BannerNeedBean("1");
        presenter.getBannerData(bannerNeedBean);
        main_title_city_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AntiShakeUtils drops repeated taps on the same view, so one tap opens only one
                // city picker.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CityPickActivity.class);
                startActivity(intent);
            }
        });
        main_title_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CustomerServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取状態栏高度
     */
    private static int statusBarHeight = 0;

    /**
     * The height is cached in a static field, so the lookup runs at most once per process when it
     * succeeds. Zero means "not found yet". If the lookup throws, the value stays 0 and the next
     * call tries again.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection, then
            // resolves it to pixels with this fragment's resources.
            final Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            final Object object = clazz.newInstance();
            final int resId = (Integer) clazz.getField("status_bar_height").get(object);
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 是否是华为
     */
    public static boolean isTypeBuild() {
        // The comparison ignores case, so a MANUFACTURER value of "HUAWEI" or "Huawei" both return
        // true.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLocationSuccess(MainCityBean data) {
        // The title shows the city name from the location response. A city picked in
        // CityPickActivity reaches this method through the cityRefresh event, which calls
        // getLocationData again.
        main_title_city_name.setText(data.getLocation().getCityName());
    }

    @Override
    public void onLocationError(ResponseException responseException) {
        // Any location failure falls back to the nationwide label rather than leaving the old city
        // name in place.
        main_title_city_name.setText("全国");
    }

    @Override
    public void onRecommendSuccess(final MainRecommendBean data) {
        // The recommendation card is shown only when the info id is non-empty.
        // StringUtils.isNotEmpty is false for both null and "", and in either case the whole card
        // is hidden.
        if (StringUtils.isNotEmpty(data.getInfo().getId())) {
            main_top_layout.setVisibility(View.VISIBLE);
            //加载背景图并按图片取色设置按钮
            Glide.with(context)
                    .asBitmap()
                    .load(data.getInfo().getBgPic())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Once the background bitmap is ready, the button is tinted from
                            // colours sampled out of it. Returning false in both callbacks lets
                            // Glide go on and place the bitmap in main_recommend_background.
                            PaletteHelper.setPaletteColor(resource, main_top_go);
                            return false;
                        }
                    })
                    .into(main_recommend_background);
            // Keeps only the text after the first "-". For example, "1000-50000" shows "50000".
            // With no "-", indexOf gives -1, so substring starts at 0 and the whole string is
            // shown.
            String priceText = data.getInfo().getLoanAmount().substring(data.getInfo().getLoanAmount().indexOf("-") + 1);
            main_recommend_loanAmount.setText(priceText);
            main_recommend_subTitle.setText(data.getInfo().getSubTitle());
            // The rate is wrapped as a monthly-rate label with a percent sign; the lend time gets
            // a minutes-to-arrival suffix below.
            main_recommend_monthRate.setText("月利" + data.getInfo().getMonthRate() + "%");
            main_recommend_name.setText(data.getInfo().getGoodsName());
            main_recommend_time.setText(data.getInfo().getLendTime() + "分钟内到账");
            main_top_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }
                    // The tap only asks for a link. The link arrives in onPointSuccess, which
                    // opens the web page.
                    presenter.getGoodsOnlineData(data.getInfo().getId());
                }
            });
        } else {
            main_top_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecommendError(ResponseException responseException) {

    }

    @Override
    public void onBannerSuccess(final BannerBean data) {
        // The whole response is kept so that onAdPointSuccess can read the remark of the tapped ad
        // when building the page title.
        bannerBean = data;
        if (data.getAdList().size() != 0) {
            main_banner_layout.setVisibility(View.VISIBLE);
            // Both lists are recreated on every success, so arrayList is always empty when checked
            // below. Each call therefore resets the transformer and rebuilds the URL beans from
            // the latest ads.
            bannerList = new ArrayList<>();
            arrayList = new ArrayList<>();
            for (int i = 0; i < data.getAdList().size(); i++) {
                bannerList.add(data.getAdList().get(i).getPicUrl());
            }
            if (arrayList.size() == 0) {
                main_banner.setPageTransformer(Transformer.Default);
                for (int i = 0; i < bannerList.size(); i++) {
                    BannerUrlBean bannerUrlBean = new BannerUrlBean();
                    bannerUrlBean.setUrl(bannerList.get(i));
                    arrayList.add(bannerUrlBean);
                }
            }
            // The banner gets one BannerUrlBean per ad, in ad order, so a banner position matches
            // the same index in data.getAdList().
            main_banner.setBannerData(R.layout.home_banner, arrayList);
            main_banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, final int position) {
                    final ImageView bannerImg = view.findViewById(R.id.main_banner_img);
                    // Each page loads its image by position from the captured response, not from
                    // the model object XBanner passes in.
                    Glide.with(context)
                            .asBitmap()
                            .load(data.getAdList().get(position).getPicUrl())
                            .into(bannerImg);
                }
            });
            main_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }
                    // The tapped ad's id is sent to the presenter, and its position is stored so
                    // that onAdPointSuccess can title the web page from the same ad.
                    presenter.getAdGoodsOnlineData(data.getAdList().get(position).getId());
                    itemBannerPos = position;
                }
            });
        } else {
            main_banner_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerError(ResponseException responseException) {

    }

    /**
     * 产品列表itemPos
     */
    private int itemPos;
    /**
     * banner点击位置
     */
    private int itemBannerPos;
    /**
     * hasNoMoreData
     */
    private boolean hasNoMoreData = false;

    @Override
    public void onSuccess(final MainListBean data) {
        // Every successful list load, including load-more pages, compares the running version with
        // the update version and starts the update check when they differ.
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {
            updateDialogUtil.UpdateRetrofit();
        }
        // When the app-wide flag equals "1", a list success closes MainActivity through its static
        // reference, if one exists, and opens the login screen. The rest of this method still
        // runs.
        if (App.inReview.equals("1")) {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }
        Logger.i("AppVersion=" + App.AppVersion + "       AppUpdateVersion=" + App.AppUpdateVersion);
        // Any successful response hides the retry placeholder that onError shows and brings back
        // the main layout.
        default_page_main.setVisibility(View.GONE);
        fragment_main_layout.setVisibility(View.VISIBLE);
        // An empty list on any page shows the "no products in this city" placeholder and turns off
        // load-more, even after a refresh.
        if (data.getPage().getList().size() != 0) {
            default_page_main_data.setVisibility(View.GONE);
            fragment_main_NestedScrollView.setVisibility(View.VISIBLE);
            // Page 1 creates a fresh adapter; later pages append to the existing one. The layout
            // manager turns off the RecyclerView's own vertical scrolling, so the list grows to
            // full height inside the NestedScrollView and the outer view does the scrolling.
            if (Page == 1) {
                mainProductListAdapter = new MainProductListAdapter(data.getPage().getList());
                main_product_recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                main_product_recyclerView.setAdapter(mainProductListAdapter);
            } else {
                mainProductListAdapter.addData(data.getPage().getList());
            }
            // The listener is set again on every success. It reads the adapter's current data, so
            // a tap on an appended item resolves to that item's id.
            mainProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }
                    presenter.getGoodsOnlineData(String.valueOf(mainProductListAdapter.getData().get(position).getId()));
                    itemPos = position;
                }
            });
            // When totalPage is 0 or 1, everything already fits on the first page, so load-more is
            // turned off.
            if (data.getPage().getTotalPage() < 2) {
                main_refreshLayout.setEnableLoadMore(false);
            } else {
                main_refreshLayout.setEnableLoadMore(true);
            }
            // The listener is replaced on every success and captures that response, so totalPage
            // always comes from the latest loaded page.
            main_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Page goes up before the check. With totalPage 3, loading from Page 2 asks
                    // for page 3; the next attempt makes Page 4, which is above 3, so the footer
                    // shows no more data. Page stays at 4 until a refresh, retry or city change
                    // sets it back to 1.
                    Page++;
                    if (data.getPage().getTotalPage() >= Page) {
                        MainListNeedBean mainListNeedBean = new MainListNeedBean(String.valueOf(Page), "10", "1001");
                        presenter.getData(mainListNeedBean);
                        // finishLoadMore runs as soon as the request is sent, before the next page
                        // arrives, so the footer closes at once.
                        refreshLayout.finishLoadMore();
                    } else {
                        hasNoMoreData = true;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    Logger.i("page===" + Page);
                }
            });
        } else {
            main_refreshLayout.setEnableLoadMore(false);
            default_page_main_data.setVisibility(View.VISIBLE);
            fragment_main_NestedScrollView.setVisibility(View.GONE);
            // The no-data placeholder shares its child ids with the retry placeholder, so its
            // children are looked up inside default_page_main_data to get its own views.
            default_page_data_background_layout = default_page_main_data.findViewById(R.id.default_page_background_layout);
            default_page_data_background_layout.setBackgroundColor(Color.parseColor("#F5F7FE"));
            default_page_data_img = default_page_main_data.findViewById(R.id.default_page_img);
            default_page_data_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_data));
            default_page_data_text = default_page_main_data.findViewById(R.id.default_page_text);
            default_page_data_text.setText("该城市没有产品噢~");
            default_page_data_go = default_page_main_data.findViewById(R.id.default_page_go);
            // The retry button is hidden here because reloading would give the same empty city
            // again. The user has to pick another city or pull to refresh.
            default_page_data_go.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(ResponseException responseException) {
        // Any list failure replaces the whole home layout with the retry placeholder, whose button
        // sends all four requests again.
        default_page_main.setVisibility(View.VISIBLE);
        fragment_main_layout.setVisibility(View.GONE);
        // Code "-1" is treated as a lost login: stored preferences are cleared, MainActivity is
        // closed if its static reference is set, and the login screen opens. Other codes only show
        // the server message in a toast.
        if (responseException.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, responseException.ErrorMsg).show();
        }
    }

    @Override
    public void onPointSuccess(PointBean data) {
        //产品列表点击获取跳转链接
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The page title comes from the goods name in the response, while the banner path below
        // takes its title from the stored ad.
        intent.putExtra("title", data.getGoodsName());
        intent.putExtra("url", data.getUrl());
        startActivity(intent);
    }

    @Override
    public void onPointError(ResponseException responseException) {
        // Link failures follow the same rule as onError, but the home layout stays visible.
        if (responseException.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, responseException.ErrorMsg).show();
        }
    }

    @Override
    public void onAdPointSuccess(PointBean data) {
        //Banner点击获取跳转链接
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The title is the remark of the ad at itemBannerPos in the last stored banner response,
        // so it relies on bannerBean and itemBannerPos both being set by the earlier tap.
        intent.putExtra("title", bannerBean.getAdList().get(itemBannerPos).getRemark());
        intent.putExtra("url", data.getUrl());
        startActivity(intent);
    }

    @Override
    public void onAdPointError(ResponseException responseException) {
        // Banner link failures use the same "-1" rule as the product link path.
        if (responseException.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, responseException.ErrorMsg).show();
        }
    }

    /**
     * Runs on the main thread, so it can touch views and the refresh layout directly. Because it
     * is sticky, a cityRefresh posted before this fragment registers is still delivered when
     * registration happens in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean event) {
        // Only the "cityRefresh" type reloads data; any other RefreshBean type is ignored. The
        // reload resets paging exactly like retry and refresh.
        if (event.getType().equals("cityRefresh")) {
            Page = 1;
            main_refreshLayout.setNoMoreData(false);
            MainListNeedBean mainListNeedBean = new MainListNeedBean("1", "10", "1001");
            presenter.getData(mainListNeedBean);
            presenter.getLocationData();
            MainRecommendNeedBean mainRecommendNeedBean = new MainRecommendNeedBean("1000");
            presenter.getMainRecommendData(mainRecommendNeedBean);
            BannerNeedBean bannerNeedBean = new BannerNeedBean("1");
            presenter.getBannerData(bannerNeedBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens in onDestroy rather than onDestroyView. That pairs with the
        // guarded register in initView, which can run again when the view is rebuilt while the
        // fragment instance lives on.
        EventBus.getDefault().unregister(this);
    }

}
