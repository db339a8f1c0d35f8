/*
 * Binds the shop-category screen for ButterKnife. The title, refresh layout, grid and empty
 * placeholder are looked up by id into the activity's fields, and the back button is wired to
 * onclick. unbind clears these four fields and the listener once; a second call throws
 * IllegalStateException.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AT_Shop_FenLei_Activity_ViewBinding implements Unbinder {
  private AT_Shop_FenLei_Activity target;

  private View view7f080124;

  public AT_Shop_FenLei_Activity_ViewBinding(AT_Shop_FenLei_Activity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AT_Shop_FenLei_Activity_ViewBinding(final AT_Shop_FenLei_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The field is named smartRefreshLayout while the id is srl_fresh. The quoted text names the
    // field and appears in the error if the lookup fails.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_fenlei_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_fenlei_recy, "field 'at_shop_fenlei_recy'", RecyclerView.class);
    target.at_no_list = Utils.findRequiredViewAsType(source, R.id.at_no_list, "field 'at_no_list'", RelativeLayout.class);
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
    AT_Shop_FenLei_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.smartRefreshLayout = null;
    target.at_shop_fenlei_recy = null;
    target.at_no_list = null;

    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
