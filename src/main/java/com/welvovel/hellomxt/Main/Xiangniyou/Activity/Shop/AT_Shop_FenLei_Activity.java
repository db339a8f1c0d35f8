/*
 * Shows a paged two-column grid of shops for one menu category. newInstance passes the ip, menu id
 * and title, and initView reads them. initAll wires the pull-to-refresh, load-more and item-click
 * handlers, and Api_getCategory fetches the first page. The listeners and the request callback
 * share page and entrylist: refresh resets page to 1 and empties the list, load-more raises page,
 * and each reply appends its shops. Every reply or failure stops the refresh and load-more
 * spinners.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Home_FuJin_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_List_Eentry;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.CallBackUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.GetAppInformation;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shop_FenLei_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_fenlei_recy)
    RecyclerView at_shop_fenlei_recy;
    @BindView(R.id.at_no_list)
    RelativeLayout at_no_list;

    AT_Home_FuJin_Adapter at_home_fuJin_adapter;


    /**
     * These are filled from the intent extras in initView; ip is sent as aip on every channel
     * except huawei.
     */
    String ip = "";
    String menuId = "";
    String title = "";
    int page = 1;


    AT_Shop_List_Eentry shop_list_entry = new AT_Shop_List_Eentry();
    /**
     * Holds every page loaded so far, in order. The adapter is given this whole list after each
     * non-empty reply, and item clicks index into it.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();

    public static void newInstance(Context context, String ip, String menuId, String titile) {
        Bundle bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("menuId", menuId);
        bundle.putString("title", titile);
        Intent intent = new Intent(context, AT_Shop_FenLei_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_fenlei;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // getExtras() is null when the screen is started without extras, so the screen must be
        // opened through newInstance.
        ip = getIntent().getExtras().getString("ip");
        menuId = getIntent().getExtras().getString("menuId");
        title = getIntent().getExtras().getString("title");

        at_title_tv.setText("" + title);

        initAll();
        // Page 1 is requested after initAll so the adapter and the refresh listeners exist before
        // the reply arrives.
        Api_getCategory();
    }

    public void initAll() {

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The list is emptied before the request so that the first reply replaces the old
                // shops instead of adding to them. resetNoMoreData turns load-more back on after
                // an empty page, a last page or a failure turned it off.
                page = 1;
                entrylist.clear();
                Api_getCategory();
                smartRefreshLayout.resetNoMoreData();


            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Example: after pages 1 and 2 are loaded, page is 2. This makes it 3, and the
                // next reply is appended to the 20 shops already held if each page had 10.
                page += 1;
                Api_getCategory();
                LogE.LogE("数据集合  " + entrylist.size());
            }
        });


        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(this);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        at_shop_fenlei_recy.setLayoutManager(manager);
        at_shop_fenlei_recy.setAdapter(at_home_fuJin_adapter);


        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position indexes entrylist, the same list passed to the adapter. The shop id
                // and remark URL are joined to "", so nulls arrive as the text "null".
                if (entrylist.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entrylist.get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entrylist.get(position).getRemarkUrl());
                    Intent intent = new Intent(AT_Shop_FenLei_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                }
            }
        });

    }



    @OnClick({R.id.at_title_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }


    //请求店铺列表数据
    public void Api_getCategory() {

        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        // On the huawei channel aip is sent empty; every other channel sends the ip from the
        // intent, and a null ip becomes "null" through the "" join.
        if (GetAppInformation.getChannelId(this).equals("huawei")) {
            map.put("aip", "");
        } else {
            map.put("aip", "" + ip);
        }
        map.put("menuId", "" + menuId);
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost("https://api.example/hqbShopApi/index/getCategory", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {

                // A failed call stops both spinners and also turns load-more off, so the user must
                // pull to refresh, which calls resetNoMoreData, before paging again.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishLoadMoreWithNoMoreData();

            }

            @Override
            public void onResponse(String response) {

                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                Gson gson = new Gson();
                // The reply must contain data, localShopInfo and otherShopsVOList, because the
                // checks below read them directly.
                shop_list_entry = gson.fromJson(response.toString(), AT_Shop_List_Eentry.class);

                // An empty page turns off load-more, and shows the placeholder if no earlier page
                // had shops.
                if (shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList().size() > 0) {
                    at_no_list.setVisibility(View.GONE);
                    entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());
                    at_home_fuJin_adapter.setmList(entrylist);
                } else {
                    at_no_list.setVisibility(entrylist.isEmpty() ? View.VISIBLE : View.GONE);
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

                // An isLast of 1 marks the final page. A non-empty last page is still shown, but
                // no further load-more is offered.
                if (shop_list_entry.getData().getLocalShopInfo().getIsLast() == 1) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void Errordata(String errorData) {

                // Errordata is handled like onFailure: the spinners stop and paging stays off
                // until the next refresh.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishLoadMoreWithNoMoreData();

            }
        });


    }

}
