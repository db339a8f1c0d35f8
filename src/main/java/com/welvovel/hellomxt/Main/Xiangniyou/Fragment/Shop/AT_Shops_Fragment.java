/*
 * Shows a shop home screen: a scroll view holding two image banners, a five-column menu grid, a
 * grid of local shops and, once those run out, a grid of shops from other cities, all inside a
 * pull-to-refresh layout. initView sets up the search-bar scroll animation, requests the menu data
 * once and starts a refresh. lazyLoad builds the adapters and the city dialog that later responses
 * fill. A refresh clears both shop lists and requests local page 1; a local response with isLast
 * equal to 1 chains to the other-city endpoint, and load-more then pages whichever list is active.
 * The selected city's aip value, kept in userIp, is sent with each shop request and changes when a
 * city is picked.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Fragment.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.AT_Web_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Shop_FenLei_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Shop_Item_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_SouSuo_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Bottom_Dialog_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Home_FuJin_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Home_YiDi_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_CaiDan_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseFragment;
import com.welvovel.hellomxt.Main.Xiangniyou.Constant;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_List_Eentry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_Top_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.Beam_Xbanner;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.CallBackUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.GlideRoundTransform;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.Main.Xiangniyou.View.BottomDialog;
import com.welvovel.hellomxt.Main.Xiangniyou.View.MaxHeightRecyclerView;
import com.welvovel.hellomxt.Main.Xiangniyou.View.ScrillView.AnimationNestedScrollView;
import com.welvovel.hellomxt.Main.Xiangniyou.View.ScrillView.CommonUtil;
import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shops_Fragment extends BaseFragment {
    @BindView(R.id.at_homebanner)
    XBanner at_homebanner;
    @BindView(R.id.at_shop_banner2)
    XBanner at_shop_banner2;
    @BindView(R.id.at_scroll)//首页
            AnimationNestedScrollView at_scroll;

    @BindView(R.id.at_shop_sousuo)
    RelativeLayout at_shop_sousuo;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.at_text)
    TextView at_text;
    @BindView(R.id.at_home_caidan_recy)//菜单----
            RecyclerView at_home_caidan_recy;

    @BindView(R.id.at_shop_city)
    TextView at_shop_city;
    @BindView(R.id.at_shop_text1)
    TextView at_shop_text1;//本地美食
    @BindView(R.id.at_home_fujin_recy)
    RecyclerView at_home_fujin_recy;
    @BindView(R.id.at_shop_qita_recy)
    RecyclerView at_shop_qita_recy;
    @BindView(R.id.at_shop_text2)
    TextView at_shop_text2;//异地美食

    @BindView(R.id.srl_fresh)//刷新
            SmartRefreshLayout smartRefreshLayout;

    //查询栏布局的参数
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private ViewGroup.MarginLayoutParams textviewGropu;

    private ViewGroup.MarginLayoutParams ImgviewGropu;

    private float LL_SEARCH_MIN_WIDTH; //查询栏的最小的宽度


    private float Img_width; //图标最小
    private float LL_SEARCH_MAX_WIDTH;//查询栏最大的宽度


    private float ImgBig_width;//图标最大

    private float ImgBig_hight;
    private float shou_hild;

    private float Img_hight;
    //广告轮播数据
    List<Beam_Xbanner> imgesUrl = new ArrayList<>();
    List<Beam_Xbanner> imgesUrl2 = new ArrayList<>();

    AT_Shop_CaiDan_Adapter at_home_caiDan_adapter;
    AT_Home_FuJin_Adapter at_home_fuJin_adapter;
    AT_Home_YiDi_Adapter at_home_yidi_shop_adapter;

    /**
     * Last isLast value from the local endpoint; load-more reads it to decide whether the next
     * page comes from the local or the other-city endpoint.
     */
    public int isLast = 0;

    BottomDialog bottomDialog;
    List<String> list_city = new ArrayList<>();
    AT_Bottom_Dialog_Adapter adapter;

    /**
     * Sent as aip with each request; starts from Constant.IP and is overwritten when a city is
     * picked in the bottom dialog.
     */
    String userIp = "";


    /**
     * Current page of each list; both go back to 1 on refresh, and a failed request steps its
     * counter back down.
     */
    int BenDi_page = 1;
    int YiDi_page = 1;

    public boolean isTop = false;//判断是否位于顶 不是返回顶

    /**
     * Jumps the outer scroll view to its top, for the hosting screen to call when isTop is false.
     */
    public void To_Top() {
        at_scroll.fullScroll(View.FOCUS_UP);
    }

    /**
     * Starts a refresh programmatically, which runs the onRefresh listener set in initView.
     */
    public void To_Refresh() {
        smartRefreshLayout.autoRefresh();
    }


    public static AT_Shops_Fragment newInstance() {
        AT_Shops_Fragment shops_fragment = new AT_Shops_Fragment();
        return shops_fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // Must run before the user scrolls, since the scroll listener it installs reads the layout
        // params and size bounds it caches.
        initAllsc();
        userIp = Constant.IP;

        if (at_scroll.getScrollY() == 0) {
            isTop = true;
        }

        // The menu request runs only here and not on refresh, so banners, menu grid and city list
        // load once per view.
        Api_homeMenu();
        smartRefreshLayout.autoRefresh();
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(materialHeader);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When App.inReview equals "0" a refresh opens MainActivity instead of reloading
                // shops.
                if (App.inReview.equals("0")) {
                    Intent intent_login = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent_login);
                } else {
                    // Clears the no-more-data state left by a finished other-city list, hides the
                    // other-city section and empties both lists, so paging restarts at local page
                    // 1. The other-city section comes back only when a local response reports
                    // isLast equal to 1.
                    smartRefreshLayout.resetNoMoreData();
                    at_shop_text1.setVisibility(View.GONE);
                    at_shop_text2.setVisibility(View.GONE);
                    at_shop_qita_recy.setVisibility(View.GONE);

                    entry_yidi_list.clear();
                    YiDi_page = 1;

                    entrylist.clear();
                    BenDi_page = 1;
                    Api_localShopInfo(userIp, BenDi_page);
                    LogE.LogE("下拉刷新");

                }

            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Once the local list has reported isLast 1, pages come from the other-city
                // endpoint. Example with two local pages: refresh loads local 1; the first pull
                // loads local 2, which reports isLast 1 and chains other-city page 1; the next
                // pull asks for other-city page 2.
                if (isLast == 1) {
                    YiDi_page++;
                    Api_otherShopInfo(userIp, YiDi_page);
                } else {
                    BenDi_page++;
                    Api_localShopInfo(userIp, BenDi_page);
                }
                LogE.LogE("上拉加载更多");
            }
        });


    }

    public void initAllsc() {
        // These params objects are kept and changed on every scroll event, then set on their views
        // again so the new sizes take effect.
        searchLayoutParams = (ViewGroup.MarginLayoutParams) at_shop_sousuo.getLayoutParams();
        ImgviewGropu = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        textviewGropu = (ViewGroup.MarginLayoutParams) at_text.getLayoutParams();


        // The search bar width runs from the screen width minus 50dp down to 35dp. The icon size
        // runs from 24dp down to 20dp. shou_hild (70dp) is the divisor of the background alpha
        // ramp.
        LL_SEARCH_MAX_WIDTH = CommonUtil.getScreenWidth(getActivity()) - CommonUtil.dp2px(getActivity(), 50);

        LL_SEARCH_MIN_WIDTH = CommonUtil.dp2px(getActivity(), 35); //查询栏的最小的宽度

        Img_width = CommonUtil.dp2px(getActivity(), 20); //图标最小


        ImgBig_width = CommonUtil.dp2px(getActivity(), 24);//图标最大

        shou_hild = CommonUtil.dp2px(getActivity(), 70);

        at_scroll.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float alpha) {//透明度
                if (at_scroll.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
                // j is the bar's target width and shrinks by 3px per unit of the value the scroll
                // view passes. Example on a 1080px screen at density 3 (max 930, shou_hild 210): 0
                // gives j 930 and searchBgAlpha about 1024. searchBgAlpha drops to 255 near 211
                // and to 0 near 281, so the background fades out and the icon grows over that
                // range.
                float j = (LL_SEARCH_MAX_WIDTH - (alpha * 3));
                float jj = j * 255;
                float searchBgAlpha = (jj / shou_hild) - 105;

                // show_alph works out to 0.85 × j − 300. The title text is fully opaque while j is
                // above about 653px and fully transparent below about 353px.
                float x = jj / 300;
                float show_alph = x - 300;


                // Alpha is clamped to 0..255. mutate() applies the change to this view's own
                // drawable rather than to state shared with other drawables from the same
                // resource.
                if (searchBgAlpha > 255) {
                    at_shop_sousuo.getBackground().mutate().setAlpha(255);
                    ImgviewGropu.width = (int) Img_width;
                    ImgviewGropu.height = (int) Img_width;
                    img.setLayoutParams(ImgviewGropu);


                } else if (searchBgAlpha < 0) {
                    at_shop_sousuo.getBackground().mutate().setAlpha(0);
                    ImgviewGropu.width = (int) ImgBig_width;
                    ImgviewGropu.height = (int) ImgBig_width;
                    img.setLayoutParams(ImgviewGropu);


                } else {
                    // Inside the ramp the icon size falls linearly from ImgBig_width at alpha 0 to
                    // Img_width at 255, matching both clamped branches. Example at density 3:
                    // scall is 12px, and searchBgAlpha 127.5 gives gg 6 and a 66px icon.
                    at_shop_sousuo.getBackground().mutate().setAlpha((int) searchBgAlpha);
                    float scall = ImgBig_width - Img_width;
                    float gg = searchBgAlpha / (255 / scall);
                    float width_img = scall - gg + Img_width;
                    ImgviewGropu.width = (int) width_img;
                    ImgviewGropu.height = (int) width_img;
                    img.setLayoutParams(ImgviewGropu);

                }
                if (show_alph > 255) {
                    at_text.setTextColor(at_text.getTextColors().withAlpha(255));
                } else if (show_alph < 0) {
                    at_text.setTextColor(at_text.getTextColors().withAlpha(0));
                } else {
                    at_text.setTextColor(at_text.getTextColors().withAlpha((int) show_alph));
                }
                // Only a lower bound is applied, so the bar is never set narrower than
                // LL_SEARCH_MIN_WIDTH.
                if (j < LL_SEARCH_MIN_WIDTH) {//限制小的值
                    j = LL_SEARCH_MIN_WIDTH;
                }

                if (j < LL_SEARCH_MIN_WIDTH) {
                    j = LL_SEARCH_MIN_WIDTH;
                }

                searchLayoutParams.width = (int) j;

                at_shop_sousuo.setLayoutParams(searchLayoutParams);
                at_text.setLayoutParams(textviewGropu);


            }


        });


    }


    /**
     * Other-city shops gathered across pages. They are cleared only on refresh and read by
     * position when a grid item is tapped.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entry_yidi_list = new ArrayList<>();
    AT_Shop_List_Eentry shop_list_Yientry = new AT_Shop_List_Eentry();

    /**
     * Builds both shop grids and the city dialog. This must run before the first local response
     * and before ShowBtDialg, since both write to adapters created here.
     */
    public void dataall() {
        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // With nested scrolling off, the grid lays out inside the outer scroll view instead of
        // scrolling on its own.
        at_home_fujin_recy.setNestedScrollingEnabled(false);
        at_home_fujin_recy.setLayoutManager(manager);
        at_home_fujin_recy.setAdapter(at_home_fuJin_adapter);

        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {

                // The size check ignores taps while the list is empty, for example just after a
                // refresh cleared it. The tapped shop's id and remark URL are passed to the detail
                // screen as strings.
                if(entrylist.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", entrylist.get(i).getShopId() + "");
                    bundle.putString("remarkUrl", entrylist.get(i).getRemarkUrl() + "");
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });

        at_home_yidi_shop_adapter = new AT_Home_YiDi_Adapter(getActivity());
        // Because canScrollVertically returns false, this grid does not scroll by itself and all
        // vertical scrolling goes to the outer scroll view.
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };

        at_shop_qita_recy.setNestedScrollingEnabled(false);
        at_shop_qita_recy.setLayoutManager(manager1);
        at_shop_qita_recy.setAdapter(at_home_yidi_shop_adapter);

        at_home_yidi_shop_adapter.setonItemClick(new AT_Home_YiDi_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {
                LogE.LogCs("首页异地Item点击  " + i);
                LogE.LogCs("首页异地实体类数据： " + shop_list_Yientry.toString());
                LogE.LogCs("首页异地List集合数据： " + entry_yidi_list.size());
                if(entry_yidi_list.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", entry_yidi_list.get(i).getShopId() + "");
                    bundle.putString("remarkUrl", entry_yidi_list.get(i).getRemarkUrl() + "");
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });

        // Bottom dialog holding the city list. Touching outside it does not close it; the back
        // view and a city pick dismiss it.
        View bottomView = View.inflate(getActivity(), R.layout.btmdialog, null);
        MaxHeightRecyclerView recyclerView = bottomView.findViewById(R.id.at_btm_dialog);
        TextView dia_text = bottomView.findViewById(R.id.at_dia_text);
        dia_text.setText("选择地区");
        View dia_back = bottomView.findViewById(R.id.at_dia_back);
        dia_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new AT_Bottom_Dialog_Adapter(getActivity()));
        bottomDialog = new BottomDialog(getActivity());
        bottomDialog.setContentView(bottomView);
        bottomDialog.setCanceledOnTouchOutside(false);
        adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {
                LogE.LogE("点击事件");
                // Index i matches both cityList and list_city because ShowBtDialg builds list_city
                // in cityList order. The picked city's aip becomes userIp, and autoRefresh reloads
                // the shop lists for that city.
                userIp = entry.getData().getHomeMenu().getCityList().get(i).getAip();
                smartRefreshLayout.autoRefresh();

                at_shop_city.setText(list_city.get(i).toString().trim() + "");
                bottomDialog.dismiss();

            }
        });
    }


    //轮播图
    public void lunBo(AT_Shop_Top_Entry entry) {
        // Adds one Beam_Xbanner per first-carousel entry, holding only its image URL, so banner
        // position i maps to carousel entry i.
        for (int i = 0; i < entry.getData().getHomeMenu().getFirstCarouselList().size(); i++) {
            Beam_Xbanner beam_xbanner = new Beam_Xbanner();
            beam_xbanner.setUrl(entry.getData().getHomeMenu().getFirstCarouselList().get(i).getImageUrl() + "");
            imgesUrl.add(beam_xbanner);
        }

        at_homebanner.setBannerData(R.layout.at_home_lunbo, imgesUrl);
        // Auto-play is on only when there is more than one image.
        at_homebanner.setAutoPlayAble(imgesUrl.size() > 1);
        at_homebanner.setPointsIsVisible(false);
        at_homebanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view.findViewById(R.id.at_home_lunbo);
                // Each image is center-cropped and then passed through GlideRoundTransform with 6.
                Glide.with(getActivity()).load(imgesUrl.get(position).getUrl()).centerCrop()
                        .transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6))
                        .into(imageView);
            }
        });
        at_homebanner.setPageTransformer(Transformer.Default);
        at_homebanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                // Type 1 with a non-null shopId opens the shop detail screen; type 2 opens the web
                // screen with the entry's url and title; any other type does nothing.
                if (entry.getData().getHomeMenu().getFirstCarouselList().get(position).getType() == 1 && entry.getData().getHomeMenu().getFirstCarouselList().get(position).getShopId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", entry.getData().getHomeMenu().getFirstCarouselList().get(position).getShopId() + "");
                    bundle.putString("remarkUrl", entry.getData().getHomeMenu().getFirstCarouselList().get(position).getRemarkUrl() + "");
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }


                if (entry.getData().getHomeMenu().getFirstCarouselList().get(position).getType() == 2) {


                    Bundle bundle = new Bundle();
                    bundle.putString("url", entry.getData().getHomeMenu().getFirstCarouselList().get(position).getUrl() + "");
                    bundle.putString("title", entry.getData().getHomeMenu().getFirstCarouselList().get(position).getTitle() + "");
                    Intent intent = new Intent(getActivity(), AT_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
    }


    /**
     * Menu response. Api_homeMenu replaces it, and the city dialog's click handler reads it later
     * to find the picked city's aip.
     */
    public AT_Shop_Top_Entry entry = new AT_Shop_Top_Entry();

    public void caidan(AT_Shop_Top_Entry entry) {
        // Five-column menu grid that does not scroll by itself, sized inside the outer scroll
        // view.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };
        at_home_caidan_recy.setLayoutManager(manager);
        at_home_caiDan_adapter = new AT_Shop_CaiDan_Adapter(getActivity());
        at_home_caidan_recy.setAdapter(at_home_caiDan_adapter);

        at_home_caiDan_adapter.setmList(entry.getData().getHomeMenu().getSystemMenuList());
        at_home_caiDan_adapter.setonItemClick(new AT_Shop_CaiDan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {
                // The category screen receives the current userIp, so it follows whichever city is
                // selected at the moment of the tap.
                AT_Shop_FenLei_Activity.newInstance(getActivity(), userIp, entry.getData().getHomeMenu().getSystemMenuList().get(i).getMenuId() + "",
                        entry.getData().getHomeMenu().getSystemMenuList().get(i).getName() + "");
            }
        });

    }

    //轮播图2
    public void lunBo2(AT_Shop_Top_Entry entry) {
        for (int i = 0; i < entry.getData().getHomeMenu().getSecCarouselList().size(); i++) {
            Beam_Xbanner beam_xbanner = new Beam_Xbanner();
            beam_xbanner.setUrl(entry.getData().getHomeMenu().getSecCarouselList().get(i).getImageUrl() + "");
            imgesUrl2.add(beam_xbanner);

        }

        // The second banner is hidden when the menu data has no second-carousel images.
        if (imgesUrl2.size() > 0) {
            at_shop_banner2.setVisibility(View.VISIBLE);
        } else {
            at_shop_banner2.setVisibility(View.GONE);
        }
        at_shop_banner2.setBannerData(R.layout.at_shop_lunbo2, imgesUrl2);
        at_shop_banner2.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view.findViewById(R.id.at_shop_lunbo2);
                Glide.with(getActivity()).load(imgesUrl2.get(position).getUrl())
                        .transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6))
                        .into(imageView);
            }
        });

        at_shop_banner2.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                // Same click rules as the first banner, applied to the second-carousel entry at
                // this position.
                if (entry.getData().getHomeMenu().getSecCarouselList().get(position).getType() == 1 && entry.getData().getHomeMenu().getSecCarouselList().get(position).getShopId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", entry.getData().getHomeMenu().getSecCarouselList().get(position).getShopId() + "");
                    bundle.putString("remarkUrl", entry.getData().getHomeMenu().getSecCarouselList().get(position).getRemarkUrl() + "");
                    Intent intent = new Intent(getActivity(), AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }


                if (entry.getData().getHomeMenu().getSecCarouselList().get(position).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", entry.getData().getHomeMenu().getSecCarouselList().get(position).getUrl() + "");
                    bundle.putString("title", entry.getData().getHomeMenu().getSecCarouselList().get(position).getTitle() + "");
                    Intent intent = new Intent(getActivity(), AT_Web_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
    }


    //    城市选择框
    public void ShowBtDialg(AT_Shop_Top_Entry entry_city) {
        // Rebuilt from scratch on each call so positions match cityList one for one. The current
        // city label text is passed to the adapter together with the list.
        list_city.clear();
        for (int i = 0; i < entry_city.getData().getHomeMenu().getCityList().size(); i++) {
            list_city.add(entry_city.getData().getHomeMenu().getCityList().get(i).getCity());
        }
        adapter.setmList(list_city, at_shop_city.getText().toString().trim());

    }

    /**
     * Set by lazyLoad and cleared by the next onResume; it only changes which log line onResume
     * writes.
     */
    public boolean onlyone = false;


    @Override
    public void onResume() {
        super.onResume();
        if (onlyone == true) {
            onlyone = false;
            LogE.LogE("shop----NOonResume");
        } else {
            LogE.LogE("shop----onResume" + Constant.shop_tpye);
        }


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Constant.at_top = 1;
        Constant.at_shop_list = true;
        LogE.LogCs("shop_lazyLoad   " + Constant.at_shop_list);
        onlyone = true;
        dataall();
    }

    //判断是否头部隐藏
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the fragment becomes visible again: sets isTop if the view is at the top and
        // reapplies the dark status-bar font.
        if (hidden == false) {
            if (at_scroll.getScrollY() == 0) {
                isTop = true;
            }
            Constant.at_top = 1;

            LogE.LogCs("shop_onHiddenChanged");

            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    @OnClick({R.id.at_shop_sousuo, R.id.at_shop_city, R.id.at_shop_kf})
    public void onclick(View view) {
        // Search opens with the current userIp. The city case shows the dialog built in dataall,
        // so dataall must already have run.
        switch (view.getId()) {
            case R.id.at_shop_sousuo://搜索
                AT_SouSuo_Activity.newInstance(getActivity(), userIp);

                break;

            case R.id.at_shop_city://选择城市
                bottomDialog.show();
                break;

            case R.id.at_shop_kf:
                gzh_dialog.show();
                break;

        }
    }


    /**
     * Local shops gathered across pages. They are cleared only on refresh and read by position
     * when a grid item is tapped.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();
    AT_Shop_List_Eentry shop_list_entry = new AT_Shop_List_Eentry();

    /**
     * Posts for one page of other-city shops for aip. Each call puts a new value from
     * Utils.getRandomValue in key16.
     */
    public void Api_otherShopInfo(String aip, int page_other) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("aip", aip + "");//默认
        params.put("page", page_other + "");

        OkhttpUtil.okHttpPost("https://shop-api.example/hqbShopApi/index/otherShopInfo", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both finish calls run on every outcome, because the request may have started
                // from either a refresh or a load-more. A failed load-more gives its page back.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (YiDi_page > 1) {
                    YiDi_page--;
                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页异地数据" + response);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                Gson gson = new Gson();
                shop_list_Yientry = gson.fromJson(response.toString(), AT_Shop_List_Eentry.class);
                // Appends the page and gives the whole list to the adapter. An isLast of 1 here
                // shows the end label and tells the refresh layout no more data remains, so
                // load-more stays off until a refresh calls resetNoMoreData.
                entry_yidi_list.addAll(shop_list_Yientry.getData().getLocalShopInfo().getOtherShopsVOList());
                at_home_yidi_shop_adapter.setmList(entry_yidi_list);
                if (shop_list_Yientry.getData().getLocalShopInfo().getIsLast() == 1) {
                    at_shop_text2.setVisibility(View.VISIBLE);
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    at_shop_text2.setVisibility(View.GONE);

                }

            }

            @Override
            public void Errordata(String errorData) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Same rollback as onFailure, for errors the callback reports through Errordata.
                if (YiDi_page > 1) {
                    YiDi_page--;
                }
            }
        });

    }

    /**
     * Posts for one page of local shops for aip, with the same key16 handling as the other-city
     * request.
     */
    public void Api_localShopInfo(String aip, int page_ben) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("aip", aip + "");//默认
        params.put("page", page_ben + "");

        OkhttpUtil.okHttpPost("https://shop-api.example/hqbShopApi/index/localShopInfo", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Stepping the counter back makes the next load-more ask for the failed page
                // again. Example: loading page 3 fails, BenDi_page returns to 2, and the next pull
                // requests page 3.
                if (BenDi_page > 1) {
                    BenDi_page--;
                }
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("首页本地数据 " + response);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                Gson gson = new Gson();
                shop_list_entry = gson.fromJson(response.toString(), AT_Shop_List_Eentry.class);
                entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());
                at_home_fuJin_adapter.setmList(entrylist);
                // Kept on the fragment because load-more reads it. When it is 1, the other-city
                // section is shown and its current page is requested straight away; after a
                // refresh that page is 1.
                isLast = shop_list_entry.getData().getLocalShopInfo().getIsLast();
                if (isLast == 1) {
                    at_shop_text1.setVisibility(View.VISIBLE);
                    at_shop_qita_recy.setVisibility(View.VISIBLE);
                    Api_otherShopInfo(userIp, YiDi_page);

                } else {
                    at_shop_text1.setVisibility(View.GONE);
                    at_shop_qita_recy.setVisibility(View.GONE);
                }

            }

            @Override
            public void Errordata(String errorData) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (BenDi_page > 1) {
                    BenDi_page--;
                }
            }
        });

    }


    /**
     * Fetches the menu data for userIp: the city label, both carousels, the menu grid and the city
     * list. On failure it only logs or does nothing, leaving those views unfilled.
     */
    public void Api_homeMenu() {
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("aip", userIp + "");//默认
        LogE.LogE("IP地址为： " + userIp);
        OkhttpUtil.okHttpPost("https://shop-api.example/hqbShopApi/index/homeMenu", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                entry = gson.fromJson(response.toString(), AT_Shop_Top_Entry.class);
                at_shop_city.setText(entry.getData().getHomeMenu().getGetCity() + "");
                lunBo(entry);
                caidan(entry);
                lunBo2(entry);
                ShowBtDialg(entry);

            }

            @Override
            public void Errordata(String errorData) {
                LogE.LogE("请求失败: " + errorData);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        LogE.LogCs("Shop_Fragment--onPause");
    }
}
