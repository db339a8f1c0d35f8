/*
 * Wires twenty-two view fields of LoanDetailsActivity to views found by id, and releases them in
 * unbind(). The constructor fills every field from one root view. unbind() drops the activity
 * reference first, so a second call throws, and then sets each field back to null. Any of these
 * fields read after unbind() will be null.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class LoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), and also serves as the flag that shows whether unbinding
   * has already happened.
   */
  private LoanDetailsActivity target;

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target) {
    // Delegating with the decor view lets the activity bind against its whole window, once its
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched. Every id below must exist under it with a matching view
   * type, or construction stops with an exception at the first failure.
   */
  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target, View source) {
    this.target = target;

    target.icon_loan_details_back = Utils.findRequiredViewAsType(source, R.id.icon_loan_details_back, "field 'icon_loan_details_back'", LinearLayout.class);
    target.loan_details_error_back = Utils.findRequiredViewAsType(source, R.id.loan_details_error_back, "field 'loan_details_error_back'", LinearLayout.class);
    // Only this field uses findRequiredView, which skips the type cast, so the field can hold
    // whatever View subclass the layout places there.
    target.default_page_loan_details = Utils.findRequiredView(source, R.id.default_page_loan_details, "field 'default_page_loan_details'");
    target.loan_details_default_page_layout = Utils.findRequiredViewAsType(source, R.id.loan_details_default_page_layout, "field 'loan_details_default_page_layout'", RelativeLayout.class);
    target.loan_details_layout = Utils.findRequiredViewAsType(source, R.id.loan_details_layout, "field 'loan_details_layout'", RelativeLayout.class);
    target.loan_details_title_name = Utils.findRequiredViewAsType(source, R.id.loan_details_title_name, "field 'loan_details_title_name'", TextView.class);
    target.loan_details_feedback = Utils.findRequiredViewAsType(source, R.id.loan_details_feedback, "field 'loan_details_feedback'", TextView.class);
    target.loan_details_borrowPrice_layout = Utils.findRequiredViewAsType(source, R.id.loan_details_borrowPrice_layout, "field 'loan_details_borrowPrice_layout'", LinearLayout.class);
    target.loan_details_amount_tip = Utils.findRequiredViewAsType(source, R.id.loan_details_amount_tip, "field 'loan_details_amount_tip'", TextView.class);
    target.loan_details_amount = Utils.findRequiredViewAsType(source, R.id.loan_details_amount, "field 'loan_details_amount'", TextView.class);
    target.loan_details_borrowMonth_layout = Utils.findRequiredViewAsType(source, R.id.loan_details_borrowMonth_layout, "field 'loan_details_borrowMonth_layout'", LinearLayout.class);
    target.loan_details_month_tip = Utils.findRequiredViewAsType(source, R.id.loan_details_month_tip, "field 'loan_details_month_tip'", TextView.class);
    target.loan_details_month = Utils.findRequiredViewAsType(source, R.id.loan_details_month, "field 'loan_details_month'", TextView.class);
    target.loan_details_interest = Utils.findRequiredViewAsType(source, R.id.loan_details_interest, "field 'loan_details_interest'", TextView.class);
    target.loan_details_monthly = Utils.findRequiredViewAsType(source, R.id.loan_details_monthly, "field 'loan_details_monthly'", TextView.class);
    target.loan_details_monthRate = Utils.findRequiredViewAsType(source, R.id.loan_details_monthRate, "field 'loan_details_monthRate'", TextView.class);
    target.loan_details_need_condition_layout = Utils.findRequiredViewAsType(source, R.id.loan_details_need_condition_layout, "field 'loan_details_need_condition_layout'", LinearLayout.class);
    target.loan_details_need_condition_text = Utils.findRequiredViewAsType(source, R.id.loan_details_need_condition_text, "field 'loan_details_need_condition_text'", TextView.class);
    target.loan_details_need_data_text = Utils.findRequiredViewAsType(source, R.id.loan_details_need_data_text, "field 'loan_details_need_data_text'", TextView.class);
    // Each lookup is independent of the others, so their order does not change the result; if
    // several ids are missing, only the first one reached is reported.
    target.loan_details_http = Utils.findRequiredViewAsType(source, R.id.loan_details_http, "field 'loan_details_http'", TextView.class);
    target.loan_details_http_two = Utils.findRequiredViewAsType(source, R.id.loan_details_http_two, "field 'loan_details_http_two'", TextView.class);
    target.loan_details_bottom_next = Utils.findRequiredViewAsType(source, R.id.loan_details_bottom_next, "field 'loan_details_bottom_next'", TextView.class);
  }

  /**
   * Call this once, when the activity no longer needs its views; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    LoanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the null check above catches any repeat
    // call.
    this.target = null;

    // Setting each field to null drops the activity's hold on its views even while the activity
    // object itself stays referenced. The list matches the constructor's twenty-two assignments
    // one to one, so a field added there must also be cleared here.
    target.icon_loan_details_back = null;
    target.loan_details_error_back = null;
    target.default_page_loan_details = null;
    target.loan_details_default_page_layout = null;
    target.loan_details_layout = null;
    target.loan_details_title_name = null;
    target.loan_details_feedback = null;
    target.loan_details_borrowPrice_layout = null;
    target.loan_details_amount_tip = null;
    target.loan_details_amount = null;
    target.loan_details_borrowMonth_layout = null;
    target.loan_details_month_tip = null;
    target.loan_details_month = null;
    target.loan_details_interest = null;
    target.loan_details_monthly = null;
    target.loan_details_monthRate = null;
    target.loan_details_need_condition_layout = null;
    target.loan_details_need_condition_text = null;
    target.loan_details_need_data_text = null;
    target.loan_details_http = null;
    target.loan_details_http_two = null;
    target.loan_details_bottom_next = null;
  }
}
