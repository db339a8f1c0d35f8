/*
 * Binds AT_Order_Activity's annotated views and its back button click, and undoes that binding.
 * The constructor looks up each required view in source and writes it into the activity's fields.
 * It also gives the back button a DebouncingOnClickListener that forwards to onclick. unbind
 * clears those fields and the listener, and a binding can be undone only once.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AT_Order_Activity_ViewBinding implements Unbinder {
  private AT_Order_Activity target;

  private View view7f080124;

  /**
   * With no source given, views are looked up in the decor view of the activity's window.
   */
  public AT_Order_Activity_ViewBinding(AT_Order_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AT_Order_Activity_ViewBinding(final AT_Order_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_title = Utils.findRequiredViewAsType(source, R.id.at_order_title, "field 'at_order_title'", FixedIndicatorView.class);
    target.at_order_vp = Utils.findRequiredViewAsType(source, R.id.at_order_vp, "field 'at_order_vp'", ViewPager.class);
    // Kept in view7f080124 so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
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
    AT_Order_Activity target = this.target;
    // this.target is nulled right after this check, so a second call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_title = null;
    target.at_order_vp = null;

    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
