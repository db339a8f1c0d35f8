/*
 * Connects the item detail screen to its layout. It looks up ten views by id in `source` and
 * stores them in the activity's fields, then attaches listeners to the title back and buy views
 * that forward to the activity's `onclick`. Those two views are kept here so `unbind` can remove
 * their listeners. `unbind` also clears the activity's fields, and a second call throws.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class AT_Shop_XiangQing_Activity_ViewBinding implements Unbinder {
    private AT_Shop_XiangQing_Activity target;

    private View view7f080124;

    private View view7f0800db;

    /**
     * Searches the window's decor view, so the ids may sit anywhere in the activity's content.
     */
    public AT_Shop_XiangQing_Activity_ViewBinding(AT_Shop_XiangQing_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AT_Shop_XiangQing_Activity_ViewBinding(final AT_Shop_XiangQing_Activity target,
                                               View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different type, so the layout
        // must contain all ten views.
        target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
        target.at_shop_list1_name = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_name, "field 'at_shop_list1_name'", TextView.class);
        target.at_shop_list1_shop_name = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_shop_name, "field 'at_shop_list1_shop_name'", TextView.class);
        target.at_shop_list1_money = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_money, "field 'at_shop_list1_money'", TextView.class);
        target.at_shop_list1_tag1 = Utils.findRequiredViewAsType(source, R.id.at_shop_list1_tag1, "field 'at_shop_list1_tag1'", TextView.class);
        target.at_shop_xq_money = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_money, "field 'at_shop_xq_money'", TextView.class);
        target.at_shop_xq_zhe = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_zhe, "field 'at_shop_xq_zhe'", TextView.class);
        target.at_shop_xq_allmoney = Utils.findRequiredViewAsType(source, R.id.at_shop_xq_allmoney, "field 'at_shop_xq_allmoney'", TextView.class);
        target.at_shop_xiangqing_jieshao_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_jieshao_recy, "field 'at_shop_xiangqing_jieshao_recy'", RecyclerView.class);
        target.at_shop_xiangqing_xuzhi_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_xuzhi_recy, "field 'at_shop_xiangqing_xuzhi_recy'", RecyclerView.class);
        // The back and buy views are needed only for clicks. They are found without a type and are
        // not assigned to the activity.
        view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
        view7f080124 = view;
        // The clicked view is passed on so `onclick` can pick the branch by id. Both listeners
        // capture `target`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_sho_xq_buying, "method 'onclick'");
        view7f0800db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling `this.target` first makes a repeated call fail at the null check.
        AT_Shop_XiangQing_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.at_title_tv = null;
        target.at_shop_list1_name = null;
        target.at_shop_list1_shop_name = null;
        target.at_shop_list1_money = null;
        target.at_shop_list1_tag1 = null;
        target.at_shop_xq_money = null;
        target.at_shop_xq_zhe = null;
        target.at_shop_xq_allmoney = null;
        target.at_shop_xiangqing_jieshao_recy = null;
        target.at_shop_xiangqing_xuzhi_recy = null;

        // Removing the listeners releases the captured activity from the views.
        view7f080124.setOnClickListener(null);
        view7f080124 = null;
        view7f0800db.setOnClickListener(null);
        view7f0800db = null;
    }
}
