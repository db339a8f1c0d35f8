/*
 * Binds the loan-submit screen's views onto the fields of ApplyLoanSubmitActivity and later clears
 * them, as a Butter Knife Unbinder. The one-argument constructor hands the window's decor view to
 * the two-argument constructor, which fills every field. Once binding is done, unbind() nulls the
 * same fields and may be called only once.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class ApplyLoanSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(); null means the bindings have already been cleared.
   */
  private ApplyLoanSubmitActivity target;

  @UiThread
  public ApplyLoanSubmitActivity_ViewBinding(ApplyLoanSubmitActivity target) {
    // The decor view lets the lookups search the whole window content, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLoanSubmitActivity_ViewBinding(ApplyLoanSubmitActivity target, View source) {
    this.target = target;

    // Each lookup is required: if source lacks the id, or the view is not of the given class,
    // Butter Knife throws and names the field from the quoted description.
    target.icon_apply_loan_submit_back = Utils.findRequiredViewAsType(source, R.id.icon_apply_loan_submit_back, "field 'icon_apply_loan_submit_back'", LinearLayout.class);
    target.apply_loan_submit_error_back = Utils.findRequiredViewAsType(source, R.id.apply_loan_submit_error_back, "field 'apply_loan_submit_error_back'", LinearLayout.class);
    // Bound as a plain View, so no class check is made for this field.
    target.default_page_apply_loan_submit = Utils.findRequiredView(source, R.id.default_page_apply_loan_submit, "field 'default_page_apply_loan_submit'");
    target.apply_loan_submit_default_page_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_submit_default_page_layout, "field 'apply_loan_submit_default_page_layout'", RelativeLayout.class);
    target.apply_loan_submit_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_submit_layout, "field 'apply_loan_submit_layout'", RelativeLayout.class);
    target.apply_loan_submit_name = Utils.findRequiredViewAsType(source, R.id.apply_loan_submit_name, "field 'apply_loan_submit_name'", TextView.class);
    target.apply_loan_submit_card = Utils.findRequiredViewAsType(source, R.id.apply_loan_submit_card, "field 'apply_loan_submit_card'", TextView.class);
    target.apply_loan_submit_creditRate = Utils.findRequiredViewAsType(source, R.id.apply_loan_submit_creditRate, "field 'apply_loan_submit_creditRate'", TextView.class);
    target.apply_loan_submit_next = Utils.findRequiredViewAsType(source, R.id.apply_loan_submit_next, "field 'apply_loan_submit_next'", TextView.class);
    target.apply_loan_submit_my_service_text = Utils.findRequiredViewAsType(source, R.id.apply_loan_submit_my_service_text, "field 'apply_loan_submit_my_service_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLoanSubmitActivity target = this.target;
    // A second unbind() fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call reaches the guard
    // above.
    this.target = null;

    target.icon_apply_loan_submit_back = null;
    target.apply_loan_submit_error_back = null;
    target.default_page_apply_loan_submit = null;
    target.apply_loan_submit_default_page_layout = null;
    target.apply_loan_submit_layout = null;
    target.apply_loan_submit_name = null;
    target.apply_loan_submit_card = null;
    target.apply_loan_submit_creditRate = null;
    target.apply_loan_submit_next = null;
    target.apply_loan_submit_my_service_text = null;
  }
}
