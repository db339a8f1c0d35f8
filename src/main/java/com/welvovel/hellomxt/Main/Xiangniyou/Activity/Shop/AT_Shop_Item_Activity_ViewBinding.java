/*
 * Connects the shop item screen to its layout. It looks up a web view, a refresh layout, several
 * text views, two recycler views and a banner by id in `source`, and stores them in the activity's
 * fields. Five views (address, list size, title back, time click, phone) get click listeners that
 * forward to the activity's `onclick`. Each of those five is also kept here, so `unbind` can
 * detach its listener later. `unbind` is meant to run once; a second call throws.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.Main.Xiangniyou.View.My_XBanner;
import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AT_Shop_Item_Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by `unbind`; a null value is how `unbind` detects a
     * repeated call.
     */
    private AT_Shop_Item_Activity target;

    private View view7f0800eb;

    private View view7f0800ec;

    private View view7f080124;

    private View view7f0800f0;

    private View view7f080109;

    public AT_Shop_Item_Activity_ViewBinding(AT_Shop_Item_Activity target) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public AT_Shop_Item_Activity_ViewBinding(final AT_Shop_Item_Activity target, View source) {
        this.target = target;

        View view;
        // Each `findRequiredViewAsType` call throws if the id is missing from `source` or the view
        // has a different type. The layout must therefore contain all of these views before the
        // activity uses them.
        target.at_shop_item_web = Utils.findRequiredViewAsType(source, R.id.at_shop_item_web, "field 'at_shop_item_web'", WebView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.at_shop_item_name = Utils.findRequiredViewAsType(source, R.id.at_shop_item_name, "field 'at_shop_item_name'", TextView.class);
        target.at_shop_item_xiaoliang = Utils.findRequiredViewAsType(source, R.id.at_shop_item_xiaoliang, "field 'at_shop_item_xiaoliang'", TextView.class);
        target.at_shop_item_time = Utils.findRequiredViewAsType(source, R.id.at_shop_item_time, "field 'at_shop_item_time'", TextView.class);
        // The address view is both a field and a click source. It is found once without a type,
        // then cast for the field, and the same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.at_shop_item_address, "field 'at_shop_item_address' and method 'onclick'");
        target.at_shop_item_address = Utils.castView(view, R.id.at_shop_item_address, "field 'at_shop_item_address'", TextView.class);
        view7f0800eb = view;
        // The anonymous listener captures `target` and passes the clicked view, so one `onclick`
        // can tell the five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize' and method 'onclick'");
        target.at_shop_item_listsize = Utils.castView(view, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize'", TextView.class);
        view7f0800ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.at_shop_item_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_item_recy, "field 'at_shop_item_recy'", RecyclerView.class);
        target.at_shop_heng_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_heng_recy, "field 'at_shop_heng_recy'", RecyclerView.class);
        target.at_shop_itme_banner=Utils.findRequiredViewAsType(source,R.id.at_shop_itme_banner,"field 'at_shop_itme_banner'",My_XBanner.class);
        // The title back, time-click and phone views are only click sources; the activity has no
        // fields for them, so they are kept only in this class's private fields.
        view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
        view7f080124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_shop_item_timecilick, "method 'onclick'");
        view7f0800f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_shop_phone, "method 'onclick'");
        view7f080109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears `this.target` before anything else, so a second `unbind` fails at the null check
        // instead of touching views that were already released.
        AT_Shop_Item_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.at_shop_item_web = null;
        target.smartRefreshLayout = null;
        target.at_shop_item_name = null;
        target.at_shop_item_xiaoliang = null;
        target.at_shop_item_time = null;
        target.at_shop_item_address = null;
        target.at_shop_item_listsize = null;
        target.at_shop_item_recy = null;
        target.at_shop_heng_recy = null;
        target.at_shop_itme_banner=null;

        // Removing each listener drops the captured `target` reference held by the view. A view
        // that outlives the activity then no longer keeps the activity reachable.
        view7f0800eb.setOnClickListener(null);
        view7f0800eb = null;
        view7f0800ec.setOnClickListener(null);
        view7f0800ec = null;
        view7f080124.setOnClickListener(null);
        view7f080124 = null;
        view7f0800f0.setOnClickListener(null);
        view7f0800f0 = null;
        view7f080109.setOnClickListener(null);
        view7f080109 = null;
    }
}
