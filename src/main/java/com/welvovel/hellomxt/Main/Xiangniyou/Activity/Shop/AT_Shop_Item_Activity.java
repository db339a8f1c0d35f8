/*
 * Shows one shop's detail page. The shop id and a page URL arrive as intent extras, and a POST to
 * the shop-info endpoint fetches the shop. Its reply fills the header text, the image banner, the
 * horizontal image strip, the card list and two bottom dialogs. The dialogs and the fields entry,
 * item_list_entry and item_lun_entry get reply data only inside that reply handler, so the click
 * handlers that use them depend on a reply having arrived. Pull-to-refresh sends the same request
 * and rebuilds all of it. A separate path sends a token to the passLogin endpoint and stores the
 * reply in App.editor and static fields of Constant.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_List_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_List_Dialog_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_LunBo_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Constant;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Login_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_Item_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.Beam_Xbanner;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.One_Token_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.CallBackUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.Main.Xiangniyou.View.AT_Toast;
import com.welvovel.hellomxt.Main.Xiangniyou.View.BottomDialog;
import com.welvovel.hellomxt.Main.Xiangniyou.View.MaxHeightRecyclerView;
import com.welvovel.hellomxt.Main.Xiangniyou.View.My_XBanner;
import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shop_Item_Activity extends BaseActivity {

    /**
     * Its refresh indicator is stopped on every outcome of Api_getShopInfo (failure, reply,
     * Errordata), so a pull-to-refresh never stays spinning.
     */
    @BindView(R.id.srl_fresh)       SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_item_web)    WebView    at_shop_item_web;

    @BindView(R.id.at_shop_item_recy)   RecyclerView   at_shop_item_recy;
    @BindView(R.id.at_shop_heng_recy)   RecyclerView   at_shop_heng_recy;



    /**
     * Both adapters are created again on each reply by shopItemList and lunBo, replacing the
     * previous instance rather than reusing it.
     */
    AT_Shop_List_Adapter shop_adapter;
    AT_Shop_LunBo_Adapter lunBo_adapter;

    @BindView(R.id.at_shop_item_address)    TextView at_shop_item_address;
    @BindView(R.id.at_shop_item_time)       TextView at_shop_item_time;
    @BindView(R.id.at_shop_item_xiaoliang)  TextView at_shop_item_xiaoliang;
    @BindView(R.id.at_shop_item_listsize)  TextView at_shop_item_listsize;
    @BindView(R.id.at_shop_item_name)      TextView at_shop_item_name;
    @BindView(R.id.at_shop_itme_banner)         My_XBanner at_shop_itme_banner;

    /**
     * Set from the intent extras in initView. shopId is sent with each shop-info request and
     * remarkUrl is loaded into the WebView.
     */
    public String shopId="";
    public String  remarkUrl="";
    /**
     * Replaced by the reply's carousel list; until then an empty list.
     */
    List<AT_Shop_Item_Entry.DataBean.ShopBean.FirstCarouseListBean> item_lun_entry = new ArrayList<>();
    /**
     * Cleared and refilled by lunBo. The banner's image loader indexes this list by position, so
     * it must stay in step with the data given to setBannerData.
     */
    List<Beam_Xbanner> imgesUrl = new ArrayList<>();
    /**
     * Holds a parsed reply only after the first successful shop-info response; before that it is
     * an empty instance.
     */
    AT_Shop_Item_Entry entry = new AT_Shop_Item_Entry();
    List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> item_list_entry = new ArrayList<>();

    /**
     * The keys "shopId" and "remarkUrl" must match the ones initView reads back.
     */
    public static void newInstance(Context context, String shopId, String  remarkUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId",shopId);
        bundle.putString("remarkUrl",remarkUrl);
        Intent intent = new Intent(context, AT_Shop_Item_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_itme;
    }


    @Override
    public void initView() {
        // keyboardEnable makes the bar library set the soft-input mode at runtime, and
        // fitsSystemWindows with a white status bar keeps content below dark status-bar text.
        ImmersionBar.with(this)
                .keyboardEnable(true)   //此处需要动态调用 WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE 避免键盘模式为adjustPan
                .statusBarDarkFont(true, 0.2f)
                //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // started through newInstance or with the same two keys.
        Bundle bundle = getIntent().getExtras();
        shopId =bundle.getString("shopId");
        remarkUrl =bundle.getString("remarkUrl");

        // The first load uses the same method as pull-to-refresh, so the first show and a refresh
        // fill the page the same way.
        Api_getShopInfo();

        initAll();
    }


    public void initAll(){
        //设置 Header 为 Material样式
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        // A pull only repeats the shop-info request; the WebView page from remarkUrl is not
        // reloaded.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Api_getShopInfo();
                LogE.LogE("下拉刷新");

            }
        });
        //关闭加载更多功能
        smartRefreshLayout.setEnableLoadMore(false);



        /**
         *加载webView
         *  */

        WebSettings webSettings = at_shop_item_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Concatenating with an empty string turns a null remarkUrl into the text "null" rather
        // than passing null to loadUrl.
        at_shop_item_web.loadUrl(""+remarkUrl);
        // Returning true after loading the URL in this same view keeps every link and redirect
        // inside the WebView instead of handing it to an outside browser.
        at_shop_item_web.setWebViewClient(new WebViewClient(){
            @Override// 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

        // Returning true for every event consumes all touches before the WebView handles them, so
        // the loaded page is display-only and cannot be scrolled or tapped.
        at_shop_item_web.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//true表示拦截触摸事件，false是不处理，事件别传递到View上
            }
        });
    }

    /**
     * Both dialogs are built afresh on every reply; each field then points to the newest one,
     * which the click handlers show.
     */
    BottomDialog TimeDialog ;
    BottomDialog Shop_ListDialog ;

    /**
     * Inflates a new layout, fills it with the shop's hours, opening hours, store area and
     * facilities, and assigns TimeDialog. The back button's listener reads the TimeDialog field
     * when tapped, so it dismisses whichever dialog is current.
     */
    public void TDialog( AT_Shop_Item_Entry entry){

        View dia = View.inflate(AT_Shop_Item_Activity.this, R.layout.at_shop_itme_time, null);
        TextView at_dia_text = dia.findViewById(R.id.at_dia_text);
        TextView at_shop_dialog_time = dia.findViewById(R.id.at_shop_dialog_time1);
        TextView at_shop_dialog_opentime1 = dia.findViewById(R.id.at_shop_dialog_opentime1);
        TextView at_shop_dialog_address1 = dia.findViewById(R.id.at_shop_dialog_address1);
        TextView at_shop_dialog_qita1 = dia.findViewById(R.id.at_shop_dialog_qita1);

        at_shop_dialog_time.setText(""+entry.getData().getShop().getShopHours());
        at_shop_dialog_opentime1.setText(""+entry.getData().getShop().getShopOpenHours());
        at_shop_dialog_address1.setText(""+entry.getData().getShop().getShopStoreArea());
        at_shop_dialog_qita1.setText(""+entry.getData().getShop().getShopFacilities());

        at_dia_text.setText("商家详情");
        dia.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialog.dismiss();
            }
        });
        TimeDialog = new BottomDialog(AT_Shop_Item_Activity.this);
        TimeDialog.setContentView(dia);
        // Tapping outside does not close the dialog; the back button inside it does.
        TimeDialog.setCanceledOnTouchOutside(false);
    }


    AT_Shop_List_Dialog_Adapter shop_list_adapter;
    /**
     * The parameter hides the field of the same name, so the click handler below indexes the list
     * passed in here, which is the one the adapter shows.
     */
    public void shop_list( List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> item_list_entry){



        View dia = View.inflate(AT_Shop_Item_Activity.this, R.layout.shop_itme_btmdialog , null);
        MaxHeightRecyclerView at_btm_dialog = (MaxHeightRecyclerView)dia.findViewById(R.id.at_btm_dialog);
        TextView at_dia_text = dia.findViewById(R.id.at_dia_text);
        at_dia_text.setText("商家会员卡");
        dia.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Shop_ListDialog.dismiss();
            }
        });

        at_btm_dialog.setLayoutManager(new LinearLayoutManager(AT_Shop_Item_Activity.this));
         shop_list_adapter = new AT_Shop_List_Dialog_Adapter(AT_Shop_Item_Activity.this);
        at_btm_dialog.setAdapter(shop_list_adapter);

        //添加数据
        shop_list_adapter.setmList(item_list_entry);
        Shop_ListDialog = new BottomDialog(AT_Shop_Item_Activity.this);
        Shop_ListDialog.setContentView(dia);
        Shop_ListDialog.setCanceledOnTouchOutside(false);

        shop_list_adapter.setonItemClick(new AT_Shop_List_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                //确定跳转页面了
                Bundle bundle = new Bundle();
                // The adapter position indexes item_list_entry; concatenation turns the id into
                // the string extra that the detail screen receives under "itemId".
                bundle.putString("itemId",""+item_list_entry.get(position).getItemId());
                Intent intent = new Intent(AT_Shop_Item_Activity.this, AT_Shop_XiangQing_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Must follow startActivity to apply the slide-in from the right to this
                // transition.
                overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                // Dismissed after navigating so the dialog is closed when the user comes back.
                Shop_ListDialog.dismiss();
            }
        });

    }



    /**
     * Handles the header's hours row, back button, phone button, address text and "view all cards"
     * text, branching on the tapped view's id.
     */
    @OnClick({R.id.at_shop_item_timecilick,R.id.at_title_back,R.id.at_shop_phone,R.id.at_shop_item_address,R.id.at_shop_item_listsize})
    public void onclick(View v){
        switch (v.getId()) {
            case R.id.at_main_jiekuan: {
                finish();
            } break;
            case R.id.at_shop_item_timecilick: {
                // TimeDialog is only created in onResponse by TDialog, so until the first shop-info
                // request has succeeded the tap does nothing.
                if (TimeDialog != null) {
                    TimeDialog.show();
                }
            }  break;

            case R.id.at_shop_phone:
            //打电话
             callPhone(""+entry.getData().getShop().getShopPhone());
            break;
            case R.id.at_shop_item_address:
                //地址复制
                Utils.copy(AT_Shop_Item_Activity.this,""+entry.getData().getShop().getShopAddress());
                AT_Toast.AT_Toast("复制成功");

            break;
            case R.id.at_shop_item_listsize:
                // Shop_ListDialog is likewise only created by shop_list inside onResponse (the tap
                // does nothing before); it is rebuilt on every refresh, so this shows the latest one.
                if (Shop_ListDialog != null) {
                    Shop_ListDialog.show();
                }
            break;
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    /**
     * 打电话
     * @param phone
     */
    public void callPhone(String phone) {

        // ACTION_DIAL opens the dialer with the number filled in and lets the user place the call,
        // so no call permission is needed.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + phone));
        startActivity(i);
    }


    /**
     * Sets a new layout manager and adapter on each call, so a refresh replaces the list instead
     * of adding to it. Tapping a row opens the same item-detail screen as the dialog list, but
     * leaves no dialog to dismiss.
     */
    public void shopItemList( List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> item_list_entry){

        LinearLayoutManager layoutManager = new LinearLayoutManager(AT_Shop_Item_Activity.this);
        at_shop_item_recy.setLayoutManager(layoutManager);
        shop_adapter = new AT_Shop_List_Adapter(AT_Shop_Item_Activity.this);
        at_shop_item_recy.setAdapter(shop_adapter);
        // 禁止嵌套滚动冲突
        at_shop_item_recy.setNestedScrollingEnabled(false);

        //添加数据
        shop_adapter.setmList(item_list_entry);

        shop_adapter.setonItemClick(new AT_Shop_List_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                //确定跳转页面了
                Bundle bundle = new Bundle();
                bundle.putString("itemId",""+item_list_entry.get(position).getItemId());
                Intent intent = new Intent(AT_Shop_Item_Activity.this, AT_Shop_XiangQing_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
            }
        });
    }


    /**
     * Builds one Beam_Xbanner per carousel entry from its first URL, then shows the banner only
     * when there is at least one. For example, 3 entries give 3 banner pages and VISIBLE, while 0
     * entries give GONE but still pass the empty list to setBannerData.
     */
    public void lunBo(List<AT_Shop_Item_Entry.DataBean.ShopBean.FirstCarouseListBean> item_lun_entry){
        imgesUrl.clear();
        for (int i =0;i<item_lun_entry.size();i++) {
            Beam_Xbanner beam_xbanner = new Beam_Xbanner();
            beam_xbanner.setUrl(""+item_lun_entry.get(i).getFirstUrl());
            imgesUrl.add(beam_xbanner);
        }

         //添加广告位
        if (imgesUrl.size()>0){
            at_shop_itme_banner.setVisibility(View.VISIBLE);
        }else{
            at_shop_itme_banner.setVisibility(View.GONE);
        }


        at_shop_itme_banner.setBannerData(R.layout.at_shop_lunbo3, imgesUrl);
        at_shop_itme_banner.loadImage(new My_XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(My_XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view.findViewById(R.id.at_shop_lunbo2);
                // position comes from the banner and indexes imgesUrl, which lunBo filled in the
                // same order as the banner data.
                Glide.with(AT_Shop_Item_Activity.this).load( imgesUrl.get(position).getUrl()).into(imageView);
            }
        });


        // The horizontal strip is fed the raw carousel list, not imgesUrl, so it shows the same
        // entries through its own adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AT_Shop_Item_Activity.this,LinearLayoutManager.HORIZONTAL,false);
        at_shop_heng_recy.setLayoutManager(layoutManager);
        lunBo_adapter = new AT_Shop_LunBo_Adapter(AT_Shop_Item_Activity.this);
        at_shop_heng_recy.setAdapter(lunBo_adapter);
        // 禁止嵌套滚动冲突
        at_shop_heng_recy.setNestedScrollingEnabled(false);

        //添加数据
        lunBo_adapter.setmList(item_lun_entry);

        lunBo_adapter.setonItemClick(new AT_Shop_LunBo_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }


    /**
     * 获取对应商户的详情
     */
    public void Api_getShopInfo(){

        // key16 gets a new value from Utils.getRandomValue on each request, and shopId is the one
        // read from the intent.
        HashMap<String,String> mapPar = new HashMap<>();
        mapPar.put("key16", Utils.getRandomValue());
        mapPar.put("shopId", shopId);

        OkhttpUtil.okHttpPost("https://api.shop.example/hqbShopApi/shop/getShopInfo", mapPar, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Load-more is switched off in initAll, so finishLoadMore only mirrors
                // finishRefresh here.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                // A page left before the reply builds no dialogs and loads no images for itself.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                Gson gson = new Gson();
                // The whole body is parsed into entry; the list fields below are taken from it, so
                // the click handlers and dialogs read this reply.
                entry = gson.fromJson(response.toString(), AT_Shop_Item_Entry.class);
                item_list_entry=entry.getData().getShop().getItemnfoList();
                item_lun_entry= entry.getData().getShop().getFirstCarouseList();
                // A shop without a carousel gets an empty one, which hides the banner.
                if (item_lun_entry == null) {
                    item_lun_entry = new ArrayList<>();
                }

                // Only a non-empty list changes the "view all" text. For example, 5 cards show
                // "查看全部5张卡", 2 cards hide it, and a null or empty list leaves its visibility as it
                // was.
                if ( entry.getData().getShop().getItemnfoList()!=null){
                    if (entry.getData().getShop().getItemnfoList().size() > 0) {
                        if (entry.getData().getShop().getItemnfoList().size() > 2) {
                            at_shop_item_listsize.setVisibility(View.VISIBLE);
                            at_shop_item_listsize.setText("查看全部"+entry.getData().getShop().getItemnfoList().size()+"张卡");
                        } else {
                            at_shop_item_listsize.setVisibility(View.GONE);
                        }

                    }
                }



                // The dialogs are rebuilt here, so the click handlers that show TimeDialog and
                // Shop_ListDialog only have something to show after this point.
                lunBo(item_lun_entry);
                TDialog(entry);
                shop_list( item_list_entry);

                shopItemList( item_list_entry);

                at_shop_item_name.setText(""+entry.getData().getShop().getShopName());
                // Prefixes the monthly-sales label to the count; a null count prints as "null".
                at_shop_item_xiaoliang.setText("月销量"+entry.getData().getShop().getSellCounts());
                at_shop_item_time.setText(""+entry.getData().getShop().getShopHours());
                at_shop_item_address.setText(""+entry.getData().getShop().getShopAddress());

            }

            @Override
            public void Errordata(String errorData) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

            }
        });
    }



    /**
     * Parses result as a One_Token_Entry and sends its token to Api_passLogin; activity is passed
     * on for the flavor lookup.
     */
    private void startResultActivity(Activity activity, int requestCode, String result, long requestTime) {
        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回");

        One_Token_Entry one_token_entry= new One_Token_Entry();
        Gson gson = new Gson();
        one_token_entry = gson.fromJson(result.toString(), One_Token_Entry.class);

        Api_passLogin(activity ,one_token_entry.getToken());

    }


    /**
     * Replaced by the parsed passLogin reply; kept as a public field after the request completes.
     */
    public AT_Login_Entry  at_login_entry = new AT_Login_Entry();
    public  void   Api_passLogin(Activity activity ,String token){


        // registerSource and deviceCode are fixed to "android", phoneChannelCode comes from the
        // app flavor, and token is the one passed in.
        HashMap<String,String> mapPar = new HashMap<>();
        mapPar.put("key16", Utils.getRandomValue());
        mapPar.put("phoneChannelCode", Utils.getFlavor(activity));
        mapPar.put("registerSource", "android");
        mapPar.put("deviceCode", "android");
        mapPar.put("token", token);


        // The failure callback does nothing and Errordata only logs, so a failed login changes no
        // stored values or flags.
        OkhttpUtil.okHttpPost("https://api.shop.example/hqbCashLoanApi/customer/passLogin", mapPar, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response.toString(), AT_Login_Entry.class);

                //本地登录临时记录
                App.editor.putString("face", ""+ at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", ""+ at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard", ""+ at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName",""+ at_login_entry.getData().getBaseInfo().getNickName());

                //token用于接口
                App.editor.putString("accessToken", ""+at_login_entry.getData().getBaseInfo().getAccessToken());

                //是这个字段！！！是这个字段
                App.editor.putString("custName",""+ at_login_entry.getData().getBaseInfo().getCustName());
                // The stored profile and access token are written in one commit after all keys are
                // set.
                App.editor.commit();
                // These static fields mark the user as logged in and set Home_ShuaXin to true;
                // registerSource is copied from the reply.
                Constant.isLogin=1;
                Constant.Home_ShuaXin=true;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();

                // realCertify becomes "11" only when all four certification fields equal "11". For
                // example, three at "11" and one at any other value give "00".
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11")
                        &&at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11")
                        &&at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11")
                        &&at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")){
                    Constant.realCertify="11";
                }else{
                    Constant.realCertify="00";
                }

                // Set after every successful reply, whatever the certification result was.
                Constant.Mian=1;
            }
            @Override
            public void Errordata(String errorData) {
                // Only logs, leaving the stored values and Constant flags as they were before the
                // request.
                LogE.LogE("请求失败");
            }
        });

    }

}
