/*
 * Shows a list of sell records handed over from another screen, or an empty-state panel when there
 * are none. newInstance puts the list into the Intent as a Serializable under "list". initView
 * reads it back with the same key and decides between the at_new_list panel with its RecyclerView
 * and the at_order_nolist panel. In the listing case it passes the records to
 * AT_Shop_JiLu_Adapter. The back button closes the screen.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Shop_JiLu_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_XiangQing_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AT_Order_JiLu_Activity extends BaseActivity {

    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    @BindView(R.id.at_new_list)
    LinearLayout at_new_list;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    /**
     * Only a starting value; initView replaces it with the list from the Intent.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.at_order_jilu;
    }

    /**
     * The cast to Serializable means the list's runtime type must be serializable, such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void newInstance(Context activity, List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> list) {//方便全局调用
        Bundle b = new Bundle();
        b.putSerializable("list", (Serializable) list);
        Intent intent = new Intent(activity, AT_Order_JiLu_Activity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_order_jilu);
        // Unchecked cast. The key must match the "list" key that newInstance writes.
        list = (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean>) getIntent().getSerializableExtra("list");
        // Three outcomes. An empty list shows the empty panel. A single record with an empty sell
        // time also shows the empty panel. Any other list is passed to the adapter, for example
        // one record with a sell time, or two records whatever their times.
        if (list.size() > 0) {
            //如果只传过来一条且没有售出时间 则显示为空
            if (list.size() == 1) {
                if (list.get(0).getSellTime().equals("")) {
                    at_new_list.setVisibility(View.GONE);
                    at_order_nolist.setVisibility(View.VISIBLE);
                } else {
                    LogE.LogE("传过来的集合" + list.size());
                    // The layout manager, adapter and list setup here is repeated in the
                    // multi-record branch below, so a change to one must be copied to the other.
                    LinearLayoutManager lhj_my_record_layout = new LinearLayoutManager(this);
                    at_order_jelu_reyc.setLayoutManager(lhj_my_record_layout);
                    adapter = new AT_Shop_JiLu_Adapter(this);
                    at_order_jelu_reyc.setAdapter(adapter);
                    // Turns off the RecyclerView's part in nested scrolling with its parent.
                    at_order_jelu_reyc.setNestedScrollingEnabled(false);
                    // The adapter is attached to the RecyclerView first and then receives the list
                    // read from the Intent.
                    adapter.setmList(list);
                    // Every branch sets both panels, one VISIBLE and one GONE, so exactly one of
                    // them shows.
                    at_new_list.setVisibility(View.VISIBLE);
                    at_order_nolist.setVisibility(View.GONE);
                }

            } else {
                LogE.LogE("传过来的集合" + list.size());
                LinearLayoutManager lhj_my_record_layout = new LinearLayoutManager(this);
                at_order_jelu_reyc.setLayoutManager(lhj_my_record_layout);
                adapter = new AT_Shop_JiLu_Adapter(this);
                at_order_jelu_reyc.setAdapter(adapter);
                at_order_jelu_reyc.setNestedScrollingEnabled(false);
                adapter.setmList(list);
                at_new_list.setVisibility(View.VISIBLE);
                at_order_nolist.setVisibility(View.GONE);

            }
        } else {
            at_new_list.setVisibility(View.GONE);
            at_order_nolist.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Assigned only in the listing branches; it stays null when the empty panel is shown.
     */
    AT_Shop_JiLu_Adapter adapter;

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;

        }
    }


}
