/*
 * Connects AT_Order_Fragment's refresh layout, order list and empty-state layout to the views with
 * those ids under the given root view, and clears them again. The constructor fails if an id is
 * missing or points to a view of another type. unbind nulls the three fields and its own target,
 * so a second call throws.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Fragment.Order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AT_Order_Fragment_ViewBinding implements Unbinder {
  private AT_Order_Fragment target;

  public AT_Order_Fragment_ViewBinding(AT_Order_Fragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_order_recy = Utils.findRequiredViewAsType(source, R.id.at_order_recy, "field 'at_order_recy'", RecyclerView.class);
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AT_Order_Fragment target = this.target;
    // The target is nulled before the fields are, so any later unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.at_order_recy = null;
    target.at_order_nolist = null;
  }
}
