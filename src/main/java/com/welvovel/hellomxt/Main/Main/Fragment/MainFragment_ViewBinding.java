/*
 * Looks up the widgets of MainFragment's layout by resource ID and writes each one straight into
 * the matching field of the fragment, then later clears those same fields. The constructor does
 * every lookup in one pass over the given root view, so it can only run once that view hierarchy
 * exists. unbind reverses the work and may run only once per binding. The only state the binding
 * keeps is the fragment reference, which unbind uses both to reach the fields and to detect a
 * repeated call.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here marks that the bindings were
   * already cleared.
   */
  private MainFragment target;

  /**
   * source is the root whose subtree is searched. Every lookup is required, so a layout missing
   * any of these IDs makes the constructor throw IllegalStateException naming the field from its
   * description string. Fields assigned before the failing one stay set.
   */
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no cast, so this field, like
    // default_page_main_data, must be declared as View for the assignment to compile.
    target.default_page_main = Utils.findRequiredView(source, R.id.default_page_main, "field 'default_page_main'");
    // findRequiredViewAsType also checks the type. If a view with this ID exists but is not a
    // RelativeLayout, the cast failure surfaces here as IllegalStateException rather than as a
    // ClassCastException at some later use.
    target.fragment_main_layout = Utils.findRequiredViewAsType(source, R.id.fragment_main_layout, "field 'fragment_main_layout'", RelativeLayout.class);
    target.default_page_main_data = Utils.findRequiredView(source, R.id.default_page_main_data, "field 'default_page_main_data'");
    target.fragment_main_NestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_main_NestedScrollView, "field 'fragment_main_NestedScrollView'", NestedScrollView.class);
    target.main_title_layout = Utils.findRequiredViewAsType(source, R.id.main_title_layout, "field 'main_title_layout'", RelativeLayout.class);
    target.main_title_city_layout = Utils.findRequiredViewAsType(source, R.id.main_title_city_layout, "field 'main_title_city_layout'", LinearLayout.class);
    target.main_title_city_name = Utils.findRequiredViewAsType(source, R.id.main_title_city_name, "field 'main_title_city_name'", TextView.class);
    target.main_title_customer_service = Utils.findRequiredViewAsType(source, R.id.main_title_customer_service, "field 'main_title_customer_service'", ImageView.class);
    target.main_refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refreshLayout, "field 'main_refreshLayout'", SmartRefreshLayout.class);
    target.main_top_layout = Utils.findRequiredViewAsType(source, R.id.main_top_layout, "field 'main_top_layout'", LinearLayout.class);
    target.main_recommend_background = Utils.findRequiredViewAsType(source, R.id.main_recommend_background, "field 'main_recommend_background'", RoundedImageView.class);
    target.main_recommend_title_name = Utils.findRequiredViewAsType(source, R.id.main_recommend_title_name, "field 'main_recommend_title_name'", TextView.class);
    target.main_recommend_subTitle = Utils.findRequiredViewAsType(source, R.id.main_recommend_subTitle, "field 'main_recommend_subTitle'", TextView.class);
    target.main_recommend_loanAmount = Utils.findRequiredViewAsType(source, R.id.main_recommend_loanAmount, "field 'main_recommend_loanAmount'", TextView.class);
    target.main_recommend_monthRate = Utils.findRequiredViewAsType(source, R.id.main_recommend_monthRate, "field 'main_recommend_monthRate'", TextView.class);
    target.main_recommend_name = Utils.findRequiredViewAsType(source, R.id.main_recommend_name, "field 'main_recommend_name'", TextView.class);
    target.main_recommend_time = Utils.findRequiredViewAsType(source, R.id.main_recommend_time, "field 'main_recommend_time'", TextView.class);
    target.main_top_go = Utils.findRequiredViewAsType(source, R.id.main_top_go, "field 'main_top_go'", TextView.class);
    target.main_banner_layout = Utils.findRequiredViewAsType(source, R.id.main_banner_layout, "field 'main_banner_layout'", RelativeLayout.class);
    // If the layout declares main_banner as some other view class, binding fails at this line. It
    // does not fail later, when banner methods are first called.
    target.main_banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'main_banner'", XBanner.class);
    target.main_product_layout = Utils.findRequiredViewAsType(source, R.id.main_product_layout, "field 'main_product_layout'", LinearLayout.class);
    target.main_product_recyclerView = Utils.findRequiredViewAsType(source, R.id.main_product_recyclerView, "field 'main_product_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still reach
    // the fragment after this.target is nulled.
    MainFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view tree. After unbind,
    // these fields stay null until a new binding is constructed, so code reading them must not run
    // in between.
    target.default_page_main = null;
    target.fragment_main_layout = null;
    target.default_page_main_data = null;
    target.fragment_main_NestedScrollView = null;
    target.main_title_layout = null;
    target.main_title_city_layout = null;
    target.main_title_city_name = null;
    target.main_title_customer_service = null;
    target.main_refreshLayout = null;
    target.main_top_layout = null;
    target.main_recommend_background = null;
    target.main_recommend_title_name = null;
    target.main_recommend_subTitle = null;
    target.main_recommend_loanAmount = null;
    target.main_recommend_monthRate = null;
    target.main_recommend_name = null;
    target.main_recommend_time = null;
    target.main_top_go = null;
    target.main_banner_layout = null;
    target.main_banner = null;
    target.main_product_layout = null;
    target.main_product_recyclerView = null;
  }
}
