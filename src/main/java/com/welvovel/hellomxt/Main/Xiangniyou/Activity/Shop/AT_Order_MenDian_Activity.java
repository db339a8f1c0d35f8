/*
 * Lists the stores of an order. newInstance packs the store list into the intent, and initView
 * reads it back and hands it to the adapter in a vertical list. Tapping a row opens that store's
 * shop page with its id and remark URL, and the back button closes the screen.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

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
     * The list travels under the key "list" and must be of a Serializable class such as ArrayList,
     * or this cast throws ClassCastException before the activity starts.
     */
    public static void newInstance(Context context, List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        Intent intent = new Intent(context, AT_Order_MenDian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> listmd = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.at_order_jilu;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        at_title_tv.setText(R.string.at_order_mendian);

        // Replaces the empty starting list with the one from newInstance; both sides must use the
        // same "list" key.
        listmd = (List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean>) getIntent().getSerializableExtra("list");

        LogE.LogE("传过来的集合" + listmd.size());
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        at_order_jelu_reyc.setLayoutManager(manager);
        adapter = new AT_Order_MenDian_Adapter(this);
        at_order_jelu_reyc.setAdapter(adapter);
        at_order_jelu_reyc.setNestedScrollingEnabled(false);

        adapter.setmList(listmd);

        adapter.setonItemClick(new AT_Order_MenDian_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter, which was given this same list, so it
                // indexes listmd directly. Both values are joined to "", so a null id or URL is
                // passed as the text "null".
                if (listmd.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + listmd.get(position).getStoreId());
                    bundle.putString("remarkUrl", "" + listmd.get(position).getRemarkUrl());
                    Intent intent = new Intent(AT_Order_MenDian_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The slide animation is set right after startActivity so it applies to this
                    // transition.
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            }
        });

    }


    @OnClick({
            R.id.at_title_back
    })
    public void onclick(View v) {
        // Only the back button is bound to this method; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
