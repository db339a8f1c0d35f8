/*
 * Binds the widgets of MainLoanFragment's layout by resource ID into the fragment's fields and
 * clears them again on unbind. The layout has two parallel sections, one whose IDs contain "bank"
 * and one whose IDs contain "fast". Each section has its own refresh layout, header card widgets,
 * TagFlowLayout, RecyclerView and untyped View, and all of them are bound in a single constructor
 * pass. The binding's only state is the fragment reference, which unbind nulls first so that a
 * repeated call is rejected.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MainLoanFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the fields have already been cleared.
   */
  private MainLoanFragment target;

  /**
   * Every lookup is required and runs in order. For example, if main_loan_fast_layout is missing
   * from the layout, every bank field and default_page_loan_fast_data are already assigned when
   * the IllegalStateException is thrown, and the later fast fields are not.
   */
  public MainLoanFragment_ViewBinding(MainLoanFragment target, View source) {
    this.target = target;

    target.main_loan_title_layout = Utils.findRequiredViewAsType(source, R.id.main_loan_title_layout, "field 'main_loan_title_layout'", RelativeLayout.class);
    target.main_loan_title_left_text = Utils.findRequiredViewAsType(source, R.id.main_loan_title_left_text, "field 'main_loan_title_left_text'", TextView.class);
    target.main_loan_title_right_text = Utils.findRequiredViewAsType(source, R.id.main_loan_title_right_text, "field 'main_loan_title_right_text'", TextView.class);
    // Bound with findRequiredView, which returns an uncast View, so this field and
    // default_page_loan_fast_data must be declared as View.
    target.default_page_loan_bank_data = Utils.findRequiredView(source, R.id.default_page_loan_bank_data, "field 'default_page_loan_bank_data'");
    target.main_loan_bank_layout = Utils.findRequiredViewAsType(source, R.id.main_loan_bank_layout, "field 'main_loan_bank_layout'", LinearLayout.class);
    // Each section gets its own SmartRefreshLayout, so code that drives refreshing has to address
    // loan_bank_refreshLayout or loan_fast_refreshLayout explicitly.
    target.loan_bank_refreshLayout = Utils.findRequiredViewAsType(source, R.id.loan_bank_refreshLayout, "field 'loan_bank_refreshLayout'", SmartRefreshLayout.class);
    target.main_loan_bank_title_layout = Utils.findRequiredViewAsType(source, R.id.main_loan_bank_title_layout, "field 'main_loan_bank_title_layout'", RelativeLayout.class);
    target.main_loan_bank_background = Utils.findRequiredViewAsType(source, R.id.main_loan_bank_background, "field 'main_loan_bank_background'", RoundedImageView.class);
    target.main_loan_banner_bank_head = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_bank_head, "field 'main_loan_banner_bank_head'", RoundedImageView.class);
    target.main_loan_banner_bank_name = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_bank_name, "field 'main_loan_banner_bank_name'", TextView.class);
    target.main_loan_banner_bank_twoName = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_bank_twoName, "field 'main_loan_banner_bank_twoName'", TextView.class);
    target.main_loan_banner_bank_applyCount = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_bank_applyCount, "field 'main_loan_banner_bank_applyCount'", TextView.class);
    target.main_loan_banner_bank_price = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_bank_price, "field 'main_loan_banner_bank_price'", TextView.class);
    target.main_loan_banner_bank_go = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_bank_go, "field 'main_loan_banner_bank_go'", TextView.class);
    // The type is checked at bind time. A view with this ID that is not a TagFlowLayout makes the
    // constructor throw IllegalStateException.
    target.main_loan_banner_bank_labelLayout = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_bank_labelLayout, "field 'main_loan_banner_bank_labelLayout'", TagFlowLayout.class);
    target.main_loan_bank_recyclerView = Utils.findRequiredViewAsType(source, R.id.main_loan_bank_recyclerView, "field 'main_loan_bank_recyclerView'", RecyclerView.class);
    target.default_page_loan_fast_data = Utils.findRequiredView(source, R.id.default_page_loan_fast_data, "field 'default_page_loan_fast_data'");
    // The fast section's container is a CoordinatorLayout, while the bank section's container at
    // main_loan_bank_layout is a LinearLayout. The two fields therefore have different types even
    // though their IDs follow the same pattern.
    target.main_loan_fast_layout = Utils.findRequiredViewAsType(source, R.id.main_loan_fast_layout, "field 'main_loan_fast_layout'", CoordinatorLayout.class);
    target.loan_fast_refreshLayout = Utils.findRequiredViewAsType(source, R.id.loan_fast_refreshLayout, "field 'loan_fast_refreshLayout'", SmartRefreshLayout.class);
    target.main_loan_fast_title_layout = Utils.findRequiredViewAsType(source, R.id.main_loan_fast_title_layout, "field 'main_loan_fast_title_layout'", RelativeLayout.class);
    target.main_loan_fast_background = Utils.findRequiredViewAsType(source, R.id.main_loan_fast_background, "field 'main_loan_fast_background'", RoundedImageView.class);
    target.main_loan_banner_fast_head = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_fast_head, "field 'main_loan_banner_fast_head'", RoundedImageView.class);
    target.main_loan_banner_fast_name = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_fast_name, "field 'main_loan_banner_fast_name'", TextView.class);
    target.main_loan_banner_fast_twoName = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_fast_twoName, "field 'main_loan_banner_fast_twoName'", TextView.class);
    target.main_loan_banner_fast_applyCount = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_fast_applyCount, "field 'main_loan_banner_fast_applyCount'", TextView.class);
    target.main_loan_banner_fast_price = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_fast_price, "field 'main_loan_banner_fast_price'", TextView.class);
    target.main_loan_banner_fast_go = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_fast_go, "field 'main_loan_banner_fast_go'", TextView.class);
    target.main_loan_banner_fast_labelLayout = Utils.findRequiredViewAsType(source, R.id.main_loan_banner_fast_labelLayout, "field 'main_loan_banner_fast_labelLayout'", TagFlowLayout.class);
    // The fast section binds two RecyclerViews, this tab list and main_loan_fast_recyclerView
    // below, while the bank section binds only one.
    target.main_loan_fast_tab_recyclerView = Utils.findRequiredViewAsType(source, R.id.main_loan_fast_tab_recyclerView, "field 'main_loan_fast_tab_recyclerView'", RecyclerView.class);
    target.main_loan_fast_recyclerView = Utils.findRequiredViewAsType(source, R.id.main_loan_fast_recyclerView, "field 'main_loan_fast_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the fields can still be cleared after this.target is set to null
    // on the next lines.
    MainLoanFragment target = this.target;
    // Fails fast on a second unbind, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order the constructor set them. Every field bound above must
    // also be nulled here, or the fragment keeps a reference into a view tree it no longer shows.
    target.main_loan_title_layout = null;
    target.main_loan_title_left_text = null;
    target.main_loan_title_right_text = null;
    target.default_page_loan_bank_data = null;
    target.main_loan_bank_layout = null;
    target.loan_bank_refreshLayout = null;
    target.main_loan_bank_title_layout = null;
    target.main_loan_bank_background = null;
    target.main_loan_banner_bank_head = null;
    target.main_loan_banner_bank_name = null;
    target.main_loan_banner_bank_twoName = null;
    target.main_loan_banner_bank_applyCount = null;
    target.main_loan_banner_bank_price = null;
    target.main_loan_banner_bank_go = null;
    target.main_loan_banner_bank_labelLayout = null;
    target.main_loan_bank_recyclerView = null;
    target.default_page_loan_fast_data = null;
    target.main_loan_fast_layout = null;
    target.loan_fast_refreshLayout = null;
    target.main_loan_fast_title_layout = null;
    target.main_loan_fast_background = null;
    target.main_loan_banner_fast_head = null;
    target.main_loan_banner_fast_name = null;
    target.main_loan_banner_fast_twoName = null;
    target.main_loan_banner_fast_applyCount = null;
    target.main_loan_banner_fast_price = null;
    target.main_loan_banner_fast_go = null;
    target.main_loan_banner_fast_labelLayout = null;
    target.main_loan_fast_tab_recyclerView = null;
    // This is the last field the constructor binds. A new binding added to the constructor needs a
    // matching line in this list.
    target.main_loan_fast_recyclerView = null;
  }
}
