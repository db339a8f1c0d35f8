/*
 * Shows a list of stores handed over by the caller and opens a store's detail page when a row is
 * tapped. newInstance packs the list into the Intent under the key "list". initView reads it back,
 * gives it to AT_Order_MenDian_Adapter and registers a tap listener that passes on the tapped
 * store's id and remark URL. The title's back button closes the screen.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Shop_Item_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Adapter.AT_Order_MenDian_Adapter;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_XiangQing_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AT_Order_MenDian_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    AT_Order_MenDian_Adapter adapter;
    /**
     * Starts empty, and initView replaces it with the list read from the Intent; the tap listener
     * indexes into it with the adapter position.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> listmd = new ArrayList<>();

    public static void newInstance(Context context, List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> list) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to implement Serializable, as an ArrayList does; any
        // other List type throws ClassCastException here, before the activity starts.
        bundle.putSerializable("list", (Serializable) list);
        Intent intent = new Intent(context, AT_Order_MenDian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_order_mendian);
        // The "list" extra is only supplied by a launch through newInstance; without it listmd
        // becomes null and the size call below throws.
        listmd = (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean>) getIntent().getSerializableExtra("list");
        LogE.LogE("传过来的集合" + listmd.size());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_Order_MenDian_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        // Turns off nested scrolling, so the list does not pass its scroll gestures on to a
        // scrolling parent.
        at_order_jelu_reyc.setNestedScrollingEnabled(false);
        adapter.setmList(listmd);
        adapter.setonItemClick(new AT_Order_MenDian_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Skips navigation when the list is empty; otherwise position comes from the
                // adapter and must be a valid index into this same list.
                if (listmd.size() > 0) {
                    Bundle bundle = new Bundle();
                    // String concatenation turns a null id or URL into the text "null" rather than
                    // leaving the extra out.
                    bundle.putString("shopId", "" + listmd.get(position).getStoreId());
                    bundle.putString("remarkUrl", "" + listmd.get(position).getRemarkUrl());
                    Intent intent = new Intent(AT_Order_MenDian_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Called right after startActivity, so these slide animations replace the
                    // default transition for this launch.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_jilu;
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
