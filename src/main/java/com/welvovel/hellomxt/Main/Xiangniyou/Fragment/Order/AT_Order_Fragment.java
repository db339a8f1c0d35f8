/*
 * Shows one order status's orders as a paged list, with pull-to-refresh, load-more and a
 * tap-through to an order's detail screen. newInstance puts the status in the arguments, and
 * initView reads it, sends the first request and then calls initAll to wire the refresh layout,
 * the list and the row click. Every request posts the current page and status, and each successful
 * response appends to order_list, the list the adapter shows. The first request goes out before
 * initAll creates the adapter, so the response handler needs adapter to be set by the time it
 * runs.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Fragment.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order.AT_Order_XiangQing_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Order_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseFragment;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.CallBackUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AT_Order_Fragment extends BaseFragment {
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_order_recy)
    RecyclerView at_order_recy;
    AT_Order_Adapter adapter;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    String status = "";

    /**
     * The status goes in with putSerializable but initView reads it back with getString, so it
     * must stay a String.
     */
    public static AT_Order_Fragment newInstance(String status) {
        AT_Order_Fragment fragment = new AT_Order_Fragment();
        Bundle args = new Bundle();
        args.putSerializable("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_order_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogE.LogE("One+initView");
        // Must be read before Api_getOrderInfo, which sends status with the request.
        status = getArguments().getString("status");
        Api_getOrderInfo();
        initAll();
    }

    /**
     * Sets up the refresh header and listeners, then the list and its adapter, and routes a row
     * tap to the detail screen.
     */
    public void initAll() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1. It re-enables load-more after an earlier
                // no-more-data, and it drops old rows so the new first page doesn't land behind
                // them; the adapter shows this same list, so it is told.
                smartRefreshLayout.resetNoMoreData();
                page = 1;
                order_list.clear();
                adapter.notifyDataSetChanged();
                Api_getOrderInfo();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after pages 1 and 2 are shown, page
                // becomes 3 and Api_getOrderInfo asks for page 3.
                page++;
                Api_getOrderInfo();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        at_order_recy.setLayoutManager(manager);
        adapter = new AT_Order_Adapter(getActivity());
        at_order_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Order_Adapter.onItemClick() {
            @Override
            public void onItemClick(int i) {
                Bundle bundle = new Bundle();
                // Index i matches order_list because the adapter was given this same list through
                // setmList; concatenating with "" turns whatever the getters return into the
                // String the bundle needs.
                bundle.putString("orderId", "" + order_list.get(i).getOrderId());
                bundle.putString("shopStatus", "" + order_list.get(i).getShopStatus());
                Intent intent = new Intent(getActivity(), AT_Order_XiangQing_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // The slide animation is applied right after startActivity so the detail screen
                // comes in from the right.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("One+lazyLoad");
    }

    /**
     * One-based page number sent with every request; refresh sets it back to 1 and load-more
     * increments it.
     */
    public int page = 1;
    AT_Order_Entry entry = new AT_Order_Entry();
    /**
     * Holds the rows of every page loaded since the last refresh, in page order.
     */
    List<AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean> order_list = new ArrayList<>();

    /**
     * All three callbacks first close both the refresh and the load-more indicators, so the
     * spinner stops whatever the outcome.
     */
    public void Api_getOrderInfo() {
        Map<String, String> map = new HashMap<>();
        // key16 gets a fresh value from Utils.getRandomValue on every call.
        map.put("key16", Utils.getRandomValue());
        map.put("page", page + "");
        map.put("status", status + "");
        OkhttpUtil.okHttpPost("https://shop-api.example/hqbShopApi/order/getOrderInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // The empty view appears only when no rows are loaded at all, so a failed
                // load-more after page 1 keeps the existing rows visible.
                if(order_list.size()>0) {
                    at_order_nolist.setVisibility(View.GONE);
                }else {
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
                // After a failure, load-more stays off until a pull-to-refresh calls
                // resetNoMoreData.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onResponse(String responses) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                Gson gson = new Gson();
                entry = gson.fromJson(responses, AT_Order_Entry.class);
                // Rows are appended, so page 2 lands below page 1; refresh clears the list first
                // so the new page 1 does not follow the old rows.
                order_list.addAll(entry.getData().getOrderInfoVOList().getOrderInfoVOList());
                adapter.setmList(order_list);
                // An isLast of 1 marks the final page, and any other value leaves load-more
                // enabled.
                if (entry.getData().getOrderInfoVOList().getIsLast() == 1) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if(order_list.size()>0) {
                    at_order_nolist.setVisibility(View.GONE);
                }else {
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errordata(String s) {
                // Errordata gets the same handling as onFailure, including switching off
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if(order_list.size()>0) {
                    at_order_nolist.setVisibility(View.GONE);
                }else {
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

}
