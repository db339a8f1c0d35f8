/*
 * Shows the details of one shop item identified by the `itemId` extra. `initView` reads that id,
 * configures the status bar, prepares two vertical lists, and posts a request for the item's info.
 * The success callback parses the JSON into `entry`, then fills the name, shop, price, discount
 * and tag views and loads both lists. The buy click later reads shop and item names from that same
 * `entry`, so it depends on what the last successful response stored.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_XQ_JieShao_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_XQ_XuZhi_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_JieShao;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_XiangQing_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_XuZhi;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.CallBackUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shop_XiangQing_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_shop_list1_name)
    TextView at_shop_list1_name;
    @BindView(R.id.at_shop_list1_shop_name)
    TextView at_shop_list1_shop_name;
    @BindView(R.id.at_shop_list1_money)
    TextView at_shop_list1_money;
    @BindView(R.id.at_shop_list1_tag1)
    TextView at_shop_list1_tag1;
    @BindView(R.id.at_shop_xq_money)
    TextView at_shop_xq_money;
    @BindView(R.id.at_shop_xq_zhe)
    TextView at_shop_xq_zhe;
    @BindView(R.id.at_shop_xq_allmoney)
    TextView at_shop_xq_allmoney;
    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
     RecyclerView at_shop_xiangqing_jieshao_recy;
    @BindView(R.id.at_shop_xiangqing_xuzhi_recy)
     RecyclerView at_shop_xiangqing_xuzhi_recy;
    AT_Shop_XQ_JieShao_Adapter at_shop_jiesao_atapter;
    List<AT_Shop_JieShao> jieshao_list=new ArrayList<>();
    AT_Shop_XQ_XuZhi_Adapter at_shop_xuzhi_atapter;
    List<AT_Shop_XuZhi> xuzhi_list = new ArrayList<>();
    /**
     * Starts this screen with `itemId` under the key "itemId", which is the key `initView` reads
     * back from the extras.
     */
    public static void newInstance(Activity context, String itemId) {
        Bundle bundle=new Bundle();
        bundle.putString("itemId",itemId);
        Intent intent=new Intent(context, AT_Shop_XiangQing_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_xiangqing;
    }

    /**
     * Starts empty and is replaced in `initView`. It is then sent as "itemsId" in the info request
     * and as "itemSpecId" to the order confirmation screen.
     */
    public String itemId = "";

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // This must happen before `Api_getShopInfo`, because the request reads `itemId`. `initAll`
        // must also run before any response arrives, so that both adapters exist when `setmList`
        // is called.
        itemId = getIntent().getExtras().getString("itemId");
        at_title_tv.setText(R.string.at_shop_xiangqing);
        initAll();
        Api_getShopInfo();
    }

    /**
     * Both lists use a vertical `LinearLayoutManager`. Nested scrolling is switched off so each
     * list moves with the enclosing scroll container instead of scrolling on its own.
     */
    public void initAll() {
        LinearLayoutManager jie_manager=new LinearLayoutManager(AT_Shop_XiangQing_Activity.this);
        at_shop_xiangqing_jieshao_recy.setLayoutManager(jie_manager);
        at_shop_jiesao_atapter = new AT_Shop_XQ_JieShao_Adapter(AT_Shop_XiangQing_Activity.this);
        at_shop_xiangqing_jieshao_recy.setAdapter(at_shop_jiesao_atapter);
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);

        LinearLayoutManager xuzhi_manager=new LinearLayoutManager(AT_Shop_XiangQing_Activity.this);
        at_shop_xiangqing_xuzhi_recy.setLayoutManager(xuzhi_manager);
        at_shop_xuzhi_atapter = new AT_Shop_XQ_XuZhi_Adapter(AT_Shop_XiangQing_Activity.this);
        at_shop_xiangqing_xuzhi_recy.setAdapter(at_shop_xuzhi_atapter);
        at_shop_xiangqing_xuzhi_recy.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.at_title_back, R.id.at_sho_xq_buying})
    public void onclick(View view) {
        // Title back closes the screen. Buy sends the item id and the shop and item names to the
        // order confirmation screen.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_sho_xq_buying://点击购买
                Bundle bundle = new Bundle();
                // The `""+` concatenation turns a null into the text "null", so a null shop name
                // arrives at the next screen as "null" rather than as a missing extra.
                bundle.putString("itemSpecId",""+itemId);
                bundle.putString("items_shop_name",""+entry.getData().getShopVIPCardVO().getShopName());
                bundle.putString("items_item_name",""+entry.getData().getShopVIPCardVO().getItemName());
                Intent intent=new Intent(AT_Shop_XiangQing_Activity.this,AT_Confirm_Order_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Applies the slide-in and slide-out animations to the transition into the order
                // screen.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            default:
                break;
        }
    }

    /**
     * Shared between the response callback, which replaces it, and the buy click, which reads
     * names from it.
     */
    AT_Shop_XiangQing_Entry entry=new AT_Shop_XiangQing_Entry();
    /**
     * Shows a loading dialog, then posts `key16` (from `Utils.getRandomValue()`) and `itemsId`.
     * Each of the three callbacks dismisses the dialog.
     */
    public void Api_getShopInfo() {
        ShowLoadDialog();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("key16", Utils.getRandomValue());
        paramsMap.put("itemsId", itemId);
        OkhttpUtil.okHttpPost("https://api.example/hqbShopApi/items/getIteamsInfo", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure only the dialog is dismissed; the views keep their layout defaults
                // and `entry` is unchanged.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                // The whole response body is parsed into a new entry that replaces the previous
                // one.
                entry=gson.fromJson(response.toString(),AT_Shop_XiangQing_Entry.class);
                at_shop_list1_name.setText(""+entry.getData().getShopVIPCardVO().getItemName());
                at_shop_list1_shop_name.setText(""+entry.getData().getShopVIPCardVO().getShopName());
                at_shop_list1_money.setText(""+entry.getData().getShopVIPCardVO().getPriceDiscount());

                // The tag is changed only when `value` is non-null; otherwise its layout
                // visibility is left as it is. An empty `value` or `code` hides it. If both are
                // non-empty, `value` is shown on a background colored from `code`; for example,
                // "#FF8800" gives an orange pill.
                if (entry.getData().getShopVIPCardVO().getValue()!=null){

                    if (entry.getData().getShopVIPCardVO().getValue().equals("")||entry
                            .getData().getShopVIPCardVO().getCode().equals("")){
                        at_shop_list1_tag1.setVisibility(View.GONE);
                    }
                    else {
                        at_shop_list1_tag1.setVisibility(View.VISIBLE);
                        at_shop_list1_tag1.setText(""+entry.getData().getShopVIPCardVO().getValue());
                        GradientDrawable myGrad=new GradientDrawable();
                        // `GradientDrawable` clamps the corner radius to half the view's size. A
                        // radius of 100f therefore fully rounds both ends of any tag shorter than
                        // 200 pixels.
                        myGrad.setCornerRadius(100f);
                        myGrad.setColor(Color.parseColor(""+entry.getData().getShopVIPCardVO().getCode()));
                        at_shop_list1_tag1.setBackground(myGrad);
                    }
                }


                // The `content` and `sellRemark` fields hold JSON arrays as strings. They are
                // parsed a second time, using a `TypeToken` for the generic list type, and the
                // resulting lists replace the initial empty ones.
                jieshao_list=gson.fromJson(entry.getData().getShopVIPCardVO().getContent(),new TypeToken<List<AT_Shop_JieShao>>(){}.getType());
                at_shop_jiesao_atapter.setmList(jieshao_list);

                xuzhi_list=gson.fromJson(entry.getData().getShopVIPCardVO().getSellRemark(),new TypeToken<List<AT_Shop_XuZhi>>(){}.getType());
                at_shop_xuzhi_atapter.setmList(xuzhi_list);

                at_shop_xq_money.setText(""+entry.getData().getShopVIPCardVO().getPriceDiscount());
                // The normal price is struck through next to the discounted price. The rate gets a
                // suffix; for example, a rate of 8.5 is displayed as "8.5折".
                at_shop_xq_allmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                at_shop_xq_allmoney.setText("原价￥"+entry.getData().getShopVIPCardVO().getPriceNormal());
                at_shop_xq_zhe.setText(""+entry.getData().getShopVIPCardVO().getRate()+"折");


            }

            @Override
            public void Errordata(String status) {
                // A status error only dismisses the dialog and leaves the screen unchanged.
                DismissLoadDialog();
            }
        });
    }
}
