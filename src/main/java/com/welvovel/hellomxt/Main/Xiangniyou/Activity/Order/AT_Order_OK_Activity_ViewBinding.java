/*
 * Connects AT_Order_OK_Activity's three clickable views to its onclick method and removes those
 * links again. The constructor finds each view by id in source, stores it in its own field and
 * gives it a DebouncingOnClickListener. That listener passes the clicked view on, so onclick can
 * switch on its id. unbind detaches all three listeners and clears target; calling it again throws
 * IllegalStateException. No activity fields are written, because the activity only declares click
 * handling.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class AT_Order_OK_Activity_ViewBinding implements Unbinder {
  private AT_Order_OK_Activity target;

  private View view7f08012a;

  private View view7f08012b;

  private View view7f080129;

  public AT_Order_OK_Activity_ViewBinding(AT_Order_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AT_Order_OK_Activity_ViewBinding(final AT_Order_OK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.at_wxok_backs, "method 'onclick'");
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    view7f08012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AT_Order_OK_Activity target = this.target;
    // After the first unbind target is null, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f08012b.setOnClickListener(null);
    view7f08012b = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
  }
}
