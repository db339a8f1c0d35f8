/*
 * Connects AT_Order_MenDian_Activity to its layout. The constructor finds the title text, the list
 * and the back button in the source view, and routes back-button clicks to onclick; unbind undoes
 * all of this. The one-argument constructor uses the window's decor view as the source.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.Order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class AT_Order_MenDian_Activity_ViewBinding implements Unbinder {
  private AT_Order_MenDian_Activity target;

  private View atTitleBackView;

  @UiThread
  public AT_Order_MenDian_Activity_ViewBinding(AT_Order_MenDian_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_MenDian_Activity_ViewBinding(final AT_Order_MenDian_Activity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has another type, so a mismatched
    // layout fails at bind time.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one.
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
    AT_Order_MenDian_Activity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
