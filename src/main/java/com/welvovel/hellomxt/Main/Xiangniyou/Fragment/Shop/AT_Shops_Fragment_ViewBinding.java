/*
 * Binds AT_Shops_Fragment's banners, lists, scroll view and text and image views from a root view
 * by id, and sends clicks on three views to the fragment's single onclick method. at_shop_city and
 * at_shop_sousuo are both stored in fields and made clickable, while at_shop_kf is only made
 * clickable. Each click goes through a DebouncingOnClickListener, which filters out rapid repeat
 * taps. unbind nulls every field, removes the three listeners and then nulls the saved views, and
 * it may run only once.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Fragment.Shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.Main.Xiangniyou.View.ScrillView.AnimationNestedScrollView;
import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class AT_Shops_Fragment_ViewBinding implements Unbinder {
  private AT_Shops_Fragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; sousuoView and kfView serve the
   * same purpose.
   */
  private View cityView;

  private View sousuoView;

  private View kfView;

  public AT_Shops_Fragment_ViewBinding(final AT_Shops_Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same found view is cast into the field and also given
    // the listener.
    View view;
    // The description names both the field and the method, so the error for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.at_shop_city, "field 'at_shop_city' and method 'onclick'");
    target.at_shop_city = Utils.castView(view, R.id.at_shop_city, "field 'at_shop_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onclick with the tapped view, so onclick has to tell
        // them apart, for example by the view's id.
        target.onclick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_homebanner = Utils.findRequiredViewAsType(source, R.id.at_homebanner, "field 'at_homebanner'", XBanner.class);
    target.at_shop_banner2 = Utils.findRequiredViewAsType(source, R.id.at_shop_banner2, "field 'at_shop_banner2'", XBanner.class);
    target.at_home_caidan_recy = Utils.findRequiredViewAsType(source, R.id.at_home_caidan_recy, "field 'at_home_caidan_recy'", RecyclerView.class);
    target.at_scroll = Utils.findRequiredViewAsType(source, R.id.at_scroll, "field 'at_scroll'", AnimationNestedScrollView.class);
    target.at_home_fujin_recy = Utils.findRequiredViewAsType(source, R.id.at_home_fujin_recy, "field 'at_home_fujin_recy'", RecyclerView.class);
    target.at_shop_qita_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_qita_recy, "field 'at_shop_qita_recy'", RecyclerView.class);
    target.at_shop_text1 = Utils.findRequiredViewAsType(source, R.id.at_shop_text1, "field 'at_shop_text1'", TextView.class);
    target.at_shop_text2 = Utils.findRequiredViewAsType(source, R.id.at_shop_text2, "field 'at_shop_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_shop_sousuo, "field 'at_shop_sousuo' and method 'onclick'");
    target.at_shop_sousuo = Utils.castView(view, R.id.at_shop_sousuo, "field 'at_shop_sousuo'", RelativeLayout.class);
    sousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_text = Utils.findRequiredViewAsType(source, R.id.at_text, "field 'at_text'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // at_shop_kf has no field, so only the view itself is kept, in kfView.
    view = Utils.findRequiredView(source, R.id.at_shop_kf, "method 'onclick'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AT_Shops_Fragment target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_shop_city = null;
    target.smartRefreshLayout = null;
    target.at_homebanner = null;
    target.at_shop_banner2 = null;
    target.at_home_caidan_recy = null;
    target.at_scroll = null;
    target.at_home_fujin_recy = null;
    target.at_shop_qita_recy = null;
    target.at_shop_text1 = null;
    target.at_shop_text2 = null;
    target.at_shop_sousuo = null;
    target.at_text = null;
    target.img = null;

    // Each listener is an inner class that captures target, so detaching it stops the views from
    // keeping the fragment reachable.
    cityView.setOnClickListener(null);
    cityView = null;
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    kfView.setOnClickListener(null);
    kfView = null;
  }
}
