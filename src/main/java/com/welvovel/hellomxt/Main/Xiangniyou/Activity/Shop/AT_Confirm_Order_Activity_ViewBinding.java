/*
 * Binds the confirm-order screen for ButterKnife. The constructor looks up six views by id and
 * stores them in the activity's fields. It wires the back button and the buy button so both call
 * the activity's onclick. unbind undoes this once, clearing the fields and removing both
 * listeners, and a second call throws.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class AT_Confirm_Order_Activity_ViewBinding implements Unbinder {
  private AT_Confirm_Order_Activity target;

  private View view7f080124;

  private View view7f080099;

  public AT_Confirm_Order_Activity_ViewBinding(AT_Confirm_Order_Activity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AT_Confirm_Order_Activity_ViewBinding(final AT_Confirm_Order_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_confirm_img = Utils.findRequiredViewAsType(source, R.id.at_confirm_img, "field 'at_confirm_img'", ImageView.class);
    target.at_item_name = Utils.findRequiredViewAsType(source, R.id.at_item_name, "field 'at_item_name'", TextView.class);
    target.at_shop_name = Utils.findRequiredViewAsType(source, R.id.at_shop_name, "field 'at_shop_name'", TextView.class);
    target.at_confirm_allmoney = Utils.findRequiredViewAsType(source, R.id.at_confirm_allmoney, "field 'at_confirm_allmoney'", TextView.class);
    target.at_confirm_money = Utils.findRequiredViewAsType(source, R.id.at_confirm_money, "field 'at_confirm_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view7f080124 = view;
    // Both buttons share one onclick, which must tell them apart by view id; the debouncing
    // listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_confirm_buy, "method 'onclick'");
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AT_Confirm_Order_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_confirm_img = null;
    target.at_item_name = null;
    target.at_shop_name = null;
    target.at_confirm_allmoney = null;
    target.at_confirm_money = null;

    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
  }
}
