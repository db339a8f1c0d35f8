/*
 * Shows the confirm-order screen for one item spec, creates an order on the server as soon as the
 * screen opens, and starts WeChat app payment when the buy button is tapped. newInstance packs the
 * spec id and display names into the intent extras, and initView reads them back, fills the title
 * and names, and calls Api_create. Api_create stores the server's orderId and shows the amounts
 * and image; Api_gotoPay then sends that orderId and turns the reply into a PayReq for the WeChat
 * API registered in initView. Failures and server error codes open dialogs built from one shared
 * layout, and most of their buttons set Constant flags and return to MainActivity.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Constant;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_WX_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_XiaDan_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.CallBackUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.ErrorBean;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.GlideRoundTransform;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.Main.Xiangniyou.View.CENTER_Dialog;
import com.welvovel.hellomxt.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Confirm_Order_Activity extends BaseActivity {
    public String itemSpecId = "",items_shop_name = "",items_item_name = "";
    /**
     * Set to the latest instance in initView, so other classes can reach the screen without a
     * reference passed to them.
     */
    public static AT_Confirm_Order_Activity at_confirm_order_activity;

    /**
     * The only launcher shown that supplies the extras initView reads; starting this activity with
     * no extras makes getExtras() return null and initView throw.
     */
    public static void newInstance(Context context,String itemSpecId,String items_shop_name,String items_item_name) {
        Bundle bundle = new Bundle();
        bundle.putString("itemSpecId", itemSpecId);
        bundle.putString("items_shop_name", items_shop_name);
        bundle.putString("items_item_name", items_item_name);
        Intent intent = new Intent(context, AT_Confirm_Order_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reassigned each time a dialog is shown, and each button's listener dismisses whatever this
     * field holds when it is clicked.
     */
    CENTER_Dialog center_dialog;
    /**
     * Created and registered in initView before any PayReq can be sent from Api_gotoPay.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.at_confirm_order;
    }

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_item_name)
    TextView at_item_name;
    @BindView(R.id.at_shop_name)
    TextView at_shop_name;
    @BindView(R.id.at_confirm_allmoney)
    TextView at_confirm_allmoney;
    @BindView(R.id.at_confirm_money)
    TextView at_confirm_money;
    @BindView(R.id.at_confirm_img)
    ImageView at_confirm_img;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_confirm_order_activity = this;
        // The third argument asks the SDK to check the WeChat app's signature.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // A missing key yields null, which initAll then shows as the text "null".
        itemSpecId = getIntent().getExtras().getString("itemSpecId");
        items_shop_name = getIntent().getExtras().getString("items_shop_name");
        items_item_name = getIntent().getExtras().getString("items_item_name");

        at_title_tv.setText(R.string.at_shop_confirm_order);
        //下单创建api
        Api_create(itemSpecId);
        // Runs right after the create request is queued, so the names appear before the server
        // replies.
        initAll();
    }

    public void initAll(){
        // Concatenating with "" turns a null name into the text "null" rather than throwing.
        at_item_name.setText(""+items_item_name);
        at_shop_name.setText(""+items_shop_name);
    }

    /**
     * Only "8002" and "8003" set texts; any other code would leave the layout's default texts.
     */
    public void Center_Dialog(final String code) {
        View view = View.inflate(this, R.layout.at_bay, null);
        TextView at_bay_tetle1 = view.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = view.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);
        if (code.equals("8002")){
            at_bay_tetle1.setText("抱歉，此商品已下架");   // 商品已下架
            at_bay_tetle2.setText("暂时无法购买");
            at_bay_btn1.setText("查看其它好物");
            at_bay_btn2.setText("我知道了");
        }
        if (code.equals("8003")){
            at_bay_tetle1.setText("抱歉，此商品库存不足");   // 商品库存不足
            at_bay_tetle2.setText("暂时无法购买");
            at_bay_btn1.setText("查看其它好物");
            at_bay_btn2.setText("我知道了");
        }
        // Both buttons here do the same thing: they dismiss the dialog and go back to the main
        // screen.
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first: the clear-top start below finishes this activity.
                center_dialog.dismiss();
                // Flags read elsewhere once MainActivity comes back to the front; all three are
                // set before the start so they are in place when it does.
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                // CLEAR_TOP finishes this activity and any others above an existing MainActivity,
                // and SINGLE_TOP reuses that MainActivity instead of making a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first: the clear-top start below finishes this activity.
                center_dialog.dismiss();
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * Shown when either request fails at the network level; its single button returns to the main
     * screen.
     */
    public void Bay_ShiBai_Dialog() {
        View view = View.inflate(this, R.layout.at_bay, null);
        TextView at_bay_tetle1 = view.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = view.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);
        at_bay_tetle1.setText("购买失败");
        at_bay_tetle2.setText("请稍后重试");
        at_bay_btn1.setText("我知道了");
        // Only one button is needed, so the second is removed from the layout rather than just
        // hidden.
        at_bay_btn2.setVisibility(View.GONE);
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin = 1;
                Intent intent = new Intent();
                intent.setClass(AT_Confirm_Order_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * Asks the user before leaving; the back key and the title back button both open it.
     */
    public void Back_Dialog() {
        View view = View.inflate(this, R.layout.at_bay, null);
        TextView at_bay_tetle1 = view.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = view.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);
        at_bay_tetle1.setText("确认要放弃支付？");
        at_bay_tetle2.setVisibility(View.GONE);
        at_bay_btn1.setText("继续支付");
        at_bay_btn2.setText("确认离开");
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                center_dialog.dismiss();
            }
        });
        // Only this button finishes the activity; everywhere else, leaving goes through
        // MainActivity.
        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              center_dialog.dismiss();
                finish();
            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        // Unlike the other two dialogs, which only block outside touches, this one also ignores
        // the back key, so the user has to choose a button.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }

    /**
     * Starts AT_WXOK_Activity through its own newInstance with this activity as the context.
     */
    public void InitWXOK() {
        AT_WXOK_Activity.newInstance(this);
    }
    //按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press and returns true, so the system does not finish the
        // activity; the dialog decides instead.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Back_Dialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.at_title_back, R.id.at_confirm_buy})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                Back_Dialog();
                break;
            // Pays with whatever orderId holds at tap time; it stays "" until Api_create has
            // succeeded.
            case R.id.at_confirm_buy:
                Api_gotoPay(orderId);
                break;
        }
    }

    AT_XiaDan_Entry entry = new AT_XiaDan_Entry();
    /**
     * Filled only by a successful Api_create response and read by the buy button.
     */
    public String orderId = "";
    //创建请求
    public void Api_create(String itemSpecId) {
        ShowLoadDialog();
        HashMap<String, String> parmers = new HashMap<>();
        // Each request carries a fresh value from Utils.getRandomValue under key16.
        parmers.put("key16", Utils.getRandomValue());
        parmers.put("itemSpecId", itemSpecId);
        OkhttpUtil.okHttpPost("https://shop-api.example/hqbOrderApi/order/create", parmers, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // Without an order there is nothing to buy: the purchase has failed.
                Bay_ShiBai_Dialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Parsing assumes data and orderVO are present; if either is null, the getters on
                // the lines below throw.
                entry = gson.fromJson(response.toString(), AT_XiaDan_Entry.class);
                // Amounts are shown as the server sent them, with the yuan sign appended, for
                // example 12.5 becomes "12.5元".
                at_confirm_allmoney.setText(""+entry.getData().getOrderVO().getTotalAmount()+"元");
                orderId = entry.getData().getOrderVO().getOrderId();
                at_confirm_money.setText(""+entry.getData().getOrderVO().getAmount()+"元");
                // Crops the image to fill the view, then rounds its corners with radius argument
                // 5; a failed load shows the launcher icon.
                Glide.with(AT_Confirm_Order_Activity.this)
                        .load(""+entry.getData().getOrderVO().getOrderImage())
                        .error(R.mipmap.ic_launcher)
                        .transform(new CenterCrop(),new GlideRoundTransform(AT_Confirm_Order_Activity.this,5))
                        .into(at_confirm_img);
            }

            // A server-side error on create only closes the loader; no dialog explains it.
            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
            }
        });
    }

    AT_WX_Entry wxentry = new AT_WX_Entry();
    // 发起微信支付
    public void Api_gotoPay(String orderId) {
        // payMethod "1" is sent with the order id on every call; this method builds only WeChat
        // PayReq objects.
        ShowLoadDialog();
        HashMap<String, String> parmers = new HashMap<>();
        parmers.put("key16", Utils.getRandomValue());
        parmers.put("orderId", orderId);
        parmers.put("payMethod", "1");
        OkhttpUtil.okHttpPost("https://shop-api.example/hqbOrderApi/order/gotoPay", parmers, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                Bay_ShiBai_Dialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("确认购买" + response);
                Gson gson = new Gson();
                // Each field below is prefixed with "", so a missing value is sent as the text
                // "null".
                wxentry = gson.fromJson(response.toString(), AT_WX_Entry.class);

                PayReq req = new PayReq();
                req.appId = ""+wxentry.getData().getGotoPayMap().getAppid();
                req.partnerId = ""+wxentry.getData().getGotoPayMap().getPartnerid();
                req.prepayId = ""+wxentry.getData().getGotoPayMap().getPrepayid();
                // Fixed value that the WeChat SDK expects for app payments; the server does not
                // supply it.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = ""+wxentry.getData().getGotoPayMap().getNoncestr();
                req.timeStamp = ""+wxentry.getData().getGotoPayMap().getTimestamp();
                req.sign = ""+wxentry.getData().getGotoPayMap().getSign();
                // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                api.sendReq(req);
                // The loader is shown again after the hand-off to WeChat and stays up while
                // payment happens outside this screen; nothing in this method dismisses it.
                ShowLoadDialog();
            }
            // Parses the error body into ErrorBean; only codes 8002 and 8003 open a dialog, and
            // any other code just closes the loader.
            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                ErrorBean bean = new ErrorBean();
                bean = gson.fromJson(response.toString(), ErrorBean.class);
                if (bean.getCode().equals("8002")){
                    Center_Dialog("8002");
                }
                if(bean.getCode().equals("8003")){
                    Center_Dialog("8003");
                }
            }
        });
    }
}
