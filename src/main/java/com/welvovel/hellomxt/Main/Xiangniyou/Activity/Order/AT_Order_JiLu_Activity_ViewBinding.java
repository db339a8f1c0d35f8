/*
 * Binds AT_Order_JiLu_Activity's four views and its back button, and undoes that binding. The
 * constructor finds each required view in source, casts it to the field's type and stores it in
 * the activity. It then sets a DebouncingOnClickListener on the back button that calls onclick.
 * unbind nulls the four fields, removes that listener and clears target, so only one unbind is
 * allowed.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class AT_Order_JiLu_Activity_ViewBinding implements Unbinder {
  private AT_Order_JiLu_Activity target;

  private View view7f080124;

  public AT_Order_JiLu_Activity_ViewBinding(AT_Order_JiLu_Activity target) {
    // Without an explicit source view, lookups run against the decor view of the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AT_Order_JiLu_Activity_ViewBinding(final AT_Order_JiLu_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
    target.at_new_list = Utils.findRequiredViewAsType(source, R.id.at_new_list, "field 'at_new_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    // Held so unbind can remove the click listener later.
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AT_Order_JiLu_Activity target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;
    target.at_order_nolist = null;
    target.at_new_list = null;

    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
