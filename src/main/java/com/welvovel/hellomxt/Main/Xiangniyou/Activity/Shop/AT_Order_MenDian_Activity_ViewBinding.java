/*
 * Binds the store-list screen for ButterKnife. The title and the RecyclerView are looked up by id
 * into the activity's fields. The back button is wired to onclick through a debouncing listener
 * that drops repeat clicks. unbind clears both fields and the listener, and throws if it runs a
 * second time.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class AT_Order_MenDian_Activity_ViewBinding implements Unbinder {
  private AT_Order_MenDian_Activity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view7f080124;

  public AT_Order_MenDian_Activity_ViewBinding(AT_Order_MenDian_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AT_Order_MenDian_Activity_ViewBinding(final AT_Order_MenDian_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Throws, naming the field, if the layout lacks this id or the view is not a RecyclerView.
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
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
    AT_Order_MenDian_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;

    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
