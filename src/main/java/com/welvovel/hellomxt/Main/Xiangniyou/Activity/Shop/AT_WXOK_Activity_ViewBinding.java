/*
 * Connects three clickable views in AT_WXOK_Activity's layout to its onclick method. The
 * constructor finds each view, keeps it in a field and attaches a listener. unbind detaches those
 * listeners and clears the fields.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class AT_WXOK_Activity_ViewBinding implements Unbinder {
  private AT_WXOK_Activity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener later.
   */
  private View view7f08012a;

  private View view7f08012b;

  private View view7f080129;

  @UiThread
  public AT_WXOK_Activity_ViewBinding(AT_WXOK_Activity target) {
    // Uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_WXOK_Activity_ViewBinding(final AT_WXOK_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.at_wxok_backs, "method 'onclick'");
    view7f08012a = view;
    // Each listener filters out rapid repeated clicks before passing the clicked view to onclick.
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
  @CallSuper
  public void unbind() {
    AT_WXOK_Activity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared so that the views stop holding references to the activity.
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f08012b.setOnClickListener(null);
    view7f08012b = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
  }
}
