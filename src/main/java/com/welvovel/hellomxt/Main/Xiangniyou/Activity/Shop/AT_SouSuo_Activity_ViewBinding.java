/*
 * Connects AT_SouSuo_Activity's annotated fields to the views in its layout and sends clicks on
 * the back button to its onclick method. The constructor does the lookups and attaches the
 * listener, and unbind undoes both.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AT_SouSuo_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private AT_SouSuo_Activity target;

  private View view7f08010d;

  @UiThread
  public AT_SouSuo_Activity_ViewBinding(AT_SouSuo_Activity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_SouSuo_Activity_ViewBinding(final AT_SouSuo_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all four views.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_sousuo_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_sousuo_recy, "field 'at_shop_sousuo_recy'", RecyclerView.class);
    target.at_shop_sousuo_edtext = Utils.findRequiredViewAsType(source, R.id.at_shop_sousuo_edtext, "field 'at_shop_sousuo_edtext'", EditText.class);
    target.at_no_list = Utils.findRequiredViewAsType(source, R.id.at_no_list, "field 'at_no_list'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_shop_sousuo_back, "method 'onclick'");
    view7f08010d = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onclick.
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
    AT_SouSuo_Activity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.at_shop_sousuo_recy = null;
    target.at_shop_sousuo_edtext = null;
    target.at_no_list = null;

    // The listener is detached so the view no longer holds a reference to the activity.
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
  }
}
