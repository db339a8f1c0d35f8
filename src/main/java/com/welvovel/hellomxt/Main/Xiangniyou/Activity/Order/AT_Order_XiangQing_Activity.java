/*
 * Shows one order's details and lets the user pick a store and confirm using the order there.
 * newInstance puts orderId and shopStatus into the extras. initView reads them, prepares the lists
 * and the bottom bar, then calls Api_getOrderDetails, whose response fills the views and finally
 * builds the store-picker dialog through btm_Dialog. The action button opens Conent_Dialog, and
 * its confirm button runs Api_orderConfirm, which opens AT_Order_OK_Activity once a response
 * arrives. The click handlers read shared state that only the details response sets: entry, list,
 * shop_Phone, storeId and bottomDialog.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Order_GuiZe_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Order_MenDian_Dialog_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_XQ_JieShao_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_XiangQing_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_JieShao;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_XuZhi;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.CallBackUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.Main.Xiangniyou.View.AT_Toast;
import com.welvovel.hellomxt.Main.Xiangniyou.View.BottomDialog;
import com.welvovel.hellomxt.Main.Xiangniyou.View.CENTER_Dialog;
import com.welvovel.hellomxt.Main.Xiangniyou.View.MaxHeightRecyclerView;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Holds the order screen; view fields are bound by ButterKnife annotations, and the remaining
 * fields carry state between the network callbacks and the click handlers.
 */
public class AT_Order_XiangQing_Activity extends BaseActivity {
    /**
     * Starts as an empty entry and is replaced by the parsed details response; the address-copy
     * click reads the store from it.
     */
    AT_Order_XiangQing_Entry entry=new AT_Order_XiangQing_Entry();
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_title_right_img)
    ImageView at_title_right_img;

    //礼品名称
    @BindView(R.id.at_order_xq_item_mame)
    TextView at_order_xq_item_mame;
    //门店名称
    @BindView(R.id.at_order_xq_shop_mame)
    TextView at_order_xq_shop_mame;
    //商品详情展开/收起
    @BindView(R.id.at_order_sqzk_text)
    TextView at_order_sqzk_text;
    @BindView(R.id.at_order_sqzk_img)
    ImageView at_order_sqzk_img;
    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
    RecyclerView at_shop_xiangqing_jieshao_recy;
    AT_Shop_XQ_JieShao_Adapter at_shop_jiesao_atapter;
    //到店规则
    @BindView(R.id.at_order_guze_recy)
    RecyclerView  at_order_guze_recy;
    AT_Order_GuiZe_Adapter at_shop_xuzhi_atapter;
    //功能按钮
    @BindView(R.id.at_order_bottom)
    RelativeLayout at_order_bottom;

    @BindView(R.id.at_order_xq_guoqi)
    ImageView at_order_xq_guoqi;

    @BindView(R.id.at_order_xq_shiyong)
    ImageView at_order_xq_shiyong;

    @BindView(R.id.at_order_xq_next)
    TextView at_order_xq_next;

    @BindView(R.id.at_order_xq_money)
    TextView at_order_xq_money;
    @BindView(R.id.at_order_xq_cishu)
    TextView at_order_xq_cishu;
    @BindView(R.id.at_order_xiangqing_time)
    TextView at_order_xiangqing_time;
    @BindView(R.id.at_order_mendian_size)
    TextView at_order_mendian_size;
    @BindView(R.id.at_order_liet_shop_name)
    TextView at_order_liet_shop_name;
    @BindView(R.id.at_order_list_shop_adderss)
    TextView at_order_list_shop_adderss;
    @BindView(R.id.at_order_mendian_rl)
    RelativeLayout at_order_mendian_rl;
    AT_Order_MenDian_Dialog_Adapter adapter;
    /**
     * One handler serves every bound clickable view and dispatches on the view id.
     */
    @OnClick({R.id.at_order_xq_adderss,R.id.at_order_xq_phone,R.id.at_order_sq_zk,R.id.at_order_xq_next,R.id.at_title_back,R.id.at_title_right_img,R.id.at_order_jilu,R.id.at_order_mendian_rl})
    public void onclick(View view){
        switch(view.getId()){
            case R.id.at_order_jilu:
                // Passes the record list, which stays the empty initial list until the details
                // response replaces it.
                AT_Order_JiLu_Activity.newInstance(this,list);
                break;
            case R.id.at_order_mendian_rl:
                // bottomDialog is only created by btm_Dialog at the end of the details response,
                // so this row is meant to be tapped after loading.
                bottomDialog.show();
                break;
            case R.id.at_order_sq_zk:
                // Flips the intro list between shown and hidden and swaps the label and arrow icon
                // to match, keeping sqzk equal to the list's visibility.
                if(sqzk){
                    at_order_sqzk_text.setText("查看商品详情");
                    at_order_sqzk_img.setImageResource(R.mipmap.at_order_xia);
                    sqzk=false;
                    at_shop_xiangqing_jieshao_recy.setVisibility(View.GONE);

                }else {
                    at_order_sqzk_text.setText("收起");
                    at_order_sqzk_img.setImageResource(R.mipmap.at_order_shang);
                    sqzk=true;
                    at_shop_xiangqing_jieshao_recy.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.at_order_xq_phone:
                // Dials the phone that is current, either the default store's from the response or
                // the last one picked in the store dialog.
                callPhone(""+shop_Phone);
                break;
            case R.id.at_order_xq_adderss:
                // Copies the address of the response's default store (getStoreVO), which the
                // picker does not change.
                Utils.copy(this,""+entry.getData().getOrderDetailsVO().getStoreVO().getStoreAddress());
                AT_Toast.AT_Toast("复制成功");
                break;
            //按钮
            case R.id.at_order_xq_next:
                // Only status "00" opens the confirm dialog, which names the store shown, the one
                // picked or else the default. For the other statuses the button is hidden or only
                // shows text.
                if(shopStatus.equals("00")){
                    Conent_Dialog(""+at_order_liet_shop_name.getText());
                }
                break;
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_title_right_img:
                // gzh_dialog is not set anywhere in this class, so the right title image relies on
                // it being prepared elsewhere.
                gzh_dialog.show();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.at_order_xiangqing;
    }

    /**
     * True while the product intro list is visible; only the expand/collapse click changes it.
     */
    public boolean sqzk=false;
    /**
     * Read from the intent extras in initView and sent with both requests.
     */
    public String orderId="";
    /**
     * Decides the bottom bar state: "00", "11" and "20" in initAll, and "10" once details arrive.
     */
    public String shopStatus="";
    /**
     * Starts empty, then takes the order's shop id from the response and the store id of any store
     * picked later.
     */
    public String storeId="";
    List<AT_Shop_JieShao> jieshao_list=new ArrayList<>();
    List<AT_Shop_XuZhi> xuzhi_list=new ArrayList<>();
    CENTER_Dialog center_dialog;
    /**
     * Records passed to the record screen; set from the details response.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list=new ArrayList<>();
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> listmd=new ArrayList<>();
    BottomDialog bottomDialog;
    public String shop_Phone="";

    /**
     * Puts both values into the extras under the keys that initView reads back, so the screen
     * should be started through here.
     */
    public static void newInstance(Context context,String orderId,String shopStatus){
        Bundle bundle=new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("shopStatus",shopStatus);
        Intent intent=new Intent(context,AT_Order_XiangQing_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Sets up a white status bar with dark icons and makes the layout fit the system windows.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // getExtras is expected to be non-null because newInstance always adds a bundle.
        orderId=getIntent().getExtras().getString("orderId");
        shopStatus=getIntent().getExtras().getString("shopStatus");
        at_title_tv.setText(R.string.at_order_xq);
       // Adapters must exist before the request, because its response hands the parsed lists
       // straight to them.
       initAll();
       Api_getOrderDetails();
    }

    public void initAll(){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        at_shop_xiangqing_jieshao_recy.setLayoutManager(linearLayoutManager);
        at_shop_jiesao_atapter=new AT_Shop_XQ_JieShao_Adapter(this);
        at_shop_xiangqing_jieshao_recy.setAdapter(at_shop_jiesao_atapter);
        // Nested scrolling is turned off so these lists move with the page rather than scrolling
        // on their own.
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(this);
        at_order_guze_recy.setLayoutManager(linearLayoutManager1);
        at_shop_xuzhi_atapter=new AT_Order_GuiZe_Adapter(this);
        at_order_guze_recy.setAdapter(at_shop_xuzhi_atapter);
        at_order_guze_recy.setNestedScrollingEnabled(false);

        // Sets the bar from the status passed in. "00" shows the active button, "11" hides the bar
        // and shows at_order_xq_shiyong, and "20" hides the bar and shows at_order_xq_guoqi. "10"
        // is handled after the details load, and any other value leaves the layout as inflated.
        if(shopStatus!=null){
            if(shopStatus.equals("00")){
                at_order_bottom.setVisibility(View.VISIBLE);
                at_order_xq_next.setBackgroundResource(R.drawable.at_c55c8ba_5dp);
                at_order_xq_next.setText("立即使用");
                at_order_xq_guoqi.setVisibility(View.GONE);
                at_order_xq_shiyong.setVisibility(View.GONE);
            }
            if(shopStatus.equals("11")){
                at_order_bottom.setVisibility(View.GONE);
                at_order_xq_guoqi.setVisibility(View.GONE);
                at_order_xq_shiyong.setVisibility(View.VISIBLE);
            }
            if(shopStatus.equals("20")){
                at_order_bottom.setVisibility(View.GONE);
                at_order_xq_guoqi.setVisibility(View.VISIBLE);
                at_order_xq_shiyong.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The store list from the response; it backs the picker dialog, whose item clicks read stores
     * from it by position.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> btm_list=new ArrayList<>();
    //底部门店选择dialog
    public void btm_Dialog(String shopName,List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> btm_lists){
        // Each call inflates a new view and replaces bottomDialog and adapter, so the latest
        // call's dialog is the one shown.
        View view=View.inflate(this,R.layout.btmdialog,null);
        MaxHeightRecyclerView btm_dialog_recy=view.findViewById(R.id.at_btm_dialog);
        TextView at_dia_text=view.findViewById(R.id.at_dia_text);
        at_dia_text.setText("选择使用门店");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        //门店选择Dialog
        btm_dialog_recy.setLayoutManager(new LinearLayoutManager(this));
        adapter= new AT_Order_MenDian_Dialog_Adapter(this);
        btm_dialog_recy.setAdapter(adapter);
        // The shop name is handed over with the list, presumably so the adapter can match it
        // against the store shown when the dialog was built.
        adapter.setmList(btm_lists,shopName);

        bottomDialog=new BottomDialog(AT_Order_XiangQing_Activity.this);
        bottomDialog.setContentView(view);
        // Touching outside does not close the sheet; it closes through the back view or by picking
        // a store.
        bottomDialog.setCanceledOnTouchOutside(false);
        adapter.setonItemClick(new AT_Order_MenDian_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                // Picking a store changes the displayed name, address and call target, and the
                // storeId that the confirm request sends.
                at_order_liet_shop_name.setText(""+btm_lists.get(position).getStoreName());
                at_order_list_shop_adderss.setText(""+btm_lists.get(position).getStoreAddress());
                shop_Phone=btm_lists.get(position).getStorePhone();
                storeId=btm_lists.get(position).getStoreId();
                bottomDialog.dismiss();
            }
        });

    }

    public void Conent_Dialog(String storeName){
        // Builds a new confirm dialog on every tap, with the store name in the title view.
        View view=View.inflate(this,R.layout.at_order_shiyong,null);
        TextView at_bay_tetle1=view.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_btn1=view.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2=view.findViewById(R.id.at_bay_btn2);
        at_bay_tetle1.setText(""+storeName);
        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no request is sent.
                center_dialog.dismiss();
            }
        });
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends the request and leaves this dialog open; the next screen opens
                // over it on response.
                Api_orderConfirm();
            }
        });
        center_dialog=new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();

    }
    /*
    拨打号码
     */
    public void callPhone(String phone){
        // ACTION_DIAL only fills in the dialer with the number, so the user still places the call
        // and no call permission is needed.
        Intent intent=new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        startActivity(intent);
    }


    public void  Api_getOrderDetails(){
        // The loading dialog is dismissed in each of the three callbacks, so it closes on failure,
        // error data or success.
        ShowLoadDialog();
        HashMap hashMap=new HashMap();
        // key16 gets a fresh value from Utils.getRandomValue on each request.
        hashMap.put("key16", Utils.getRandomValue());
        hashMap.put("orderId",""+orderId);
        OkhttpUtil.okHttpPost("https://api.example/hqbShopApi/order/getOrderDetails", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }


            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                // Replaces entry as a whole; the later reads assume data, orderDetailsVO and
                // storeVO are all present.
                entry = gson.fromJson(response.toString(),AT_Order_XiangQing_Entry.class);
                at_order_xq_item_mame.setText(""+entry.getData().getOrderDetailsVO().getItemName());
                at_order_xq_shop_mame.setText(""+entry.getData().getOrderDetailsVO().getShopName());
                at_order_xq_money.setText(""+entry.getData().getOrderDetailsVO().getPayAmount());
                //商品介绍
                jieshao_list=gson.fromJson(entry.getData().getOrderDetailsVO().getItemContent(),new TypeToken<List<AT_Shop_JieShao>>(){}.getType());
                at_shop_jiesao_atapter.setmList(jieshao_list);
                //使用规则
                xuzhi_list=gson.fromJson(entry.getData().getOrderDetailsVO().getRemark(),new TypeToken<List<AT_Shop_XuZhi>>(){}.getType());
                at_shop_xuzhi_atapter.setmList(xuzhi_list);
                // The default storeId is the order's shop id, used for confirming until a store is
                // picked.
                storeId=entry.getData().getOrderDetailsVO().getShopId();
                btm_list=entry.getData().getOrderDetailsVO().getStoreVOList();
                //门店电话
                shop_Phone=entry.getData().getOrderDetailsVO().getStoreVO().getStorePhone();
                //起止时间
                at_order_xiangqing_time.setText(""+entry.getData().getOrderDetailsVO().getStartTime()+"-"+entry.getData().getOrderDetailsVO().getEndTime());
                // A recount of 3, for example, shows as "3次".
                at_order_xq_cishu.setText(""+entry.getData().getOrderDetailsVO().getRecount()+"次");
                // With three stores the picker row shows with "(3)". With one store it is hidden,
                // and with a null list the row keeps its layout visibility.
                if(entry.getData().getOrderDetailsVO().getStoreVOList()!=null){
                    if(entry.getData().getOrderDetailsVO().getStoreVOList().size()>1){
                        at_order_mendian_rl.setVisibility(View.VISIBLE);
                        at_order_mendian_size.setText("("+entry.getData().getOrderDetailsVO().getStoreVOList().size()+")");
                    }else {
                        at_order_mendian_rl.setVisibility(View.GONE);
                    }
                }
                //列表显示门店
                at_order_liet_shop_name.setText(""+entry.getData().getOrderDetailsVO().getStoreVO().getStoreName());
                at_order_list_shop_adderss.setText(""+entry.getData().getOrderDetailsVO().getStoreVO().getStoreAddress());
                //领取记录
                list=entry.getData().getOrderDetailsVO().getOrderSellRecordVOList();
                listmd=entry.getData().getOrderDetailsVO().getStoreVOList();
                //判断可以使用的时间
                if(shopStatus.equals("10")){
                    at_order_bottom.setVisibility(View.VISIBLE);
                    at_order_bottom.setVisibility(View.VISIBLE);
                    at_order_xq_guoqi.setVisibility(View.GONE);
                    at_order_xq_shiyong.setVisibility(View.GONE);
                    at_order_xq_next.setBackgroundResource(R.drawable.at_cc7e9e5_5dp);
                    at_order_xq_next.setText(""+entry.getData().getOrderDetailsVO().getStartTime()+ "起可以使用");
                }

                // Built last, so the dialog gets the loaded store list and the trimmed name of the
                // store now shown.
                btm_Dialog(""+at_order_liet_shop_name.getText().toString().trim(),btm_list);
            }

            @Override
            public void Errordata(String inFo) {
                DismissLoadDialog();

            }
        });
    }

    /**
     * Sends the order id with the store chosen for it; the confirm dialog calls this.
     */
    public void Api_orderConfirm(){
        ShowLoadDialog();
        HashMap hashMap=new HashMap();
        // The request sends storeId: getShopId of the details response, or the store picked since.
        hashMap.put("key16", Utils.getRandomValue());
        hashMap.put("orderId",""+orderId);
        hashMap.put("storeId",""+storeId);
        OkhttpUtil.okHttpPost("https://api.example/hqbShopApi/order/orderConfirm", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }


            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                // Any response string opens the success screen without checking its content. This
                // activity stays in the back stack.
                AT_Order_OK_Activity.newInstance(AT_Order_XiangQing_Activity.this);
            }

            @Override
            public void Errordata(String inFo) {
                // Error data only closes the loading dialog, and the confirm dialog stays open so
                // the user can try again.
                DismissLoadDialog();
            }
        });
    }

}
