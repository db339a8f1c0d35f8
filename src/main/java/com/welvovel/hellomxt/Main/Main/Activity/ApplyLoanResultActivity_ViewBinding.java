/*
 * Assigns the activity's view fields from its layout and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each id is looked up and its type checked, so a missing or mistyped view fails at bind time
 * rather than at first use. unbind nulls every field set here and may succeed only once.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplyLoanResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null here marks the binding as already cleared.
   */
  private ApplyLoanResultActivity target;

  public ApplyLoanResultActivity_ViewBinding(ApplyLoanResultActivity target) {
    // Delegates with the window's decor view as the root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLoanResultActivity_ViewBinding(ApplyLoanResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field description is used in that error message.
    target.icon_apply_loan_result_back = Utils.findRequiredViewAsType(source, R.id.icon_apply_loan_result_back, "field 'icon_apply_loan_result_back'", LinearLayout.class);
    target.apply_loan_result_error_back = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_error_back, "field 'apply_loan_result_error_back'", LinearLayout.class);
    // Bound as a plain View, because the activity uses it only to look up its child
    // default_page_go.
    target.default_page_apply_loan_result = Utils.findRequiredView(source, R.id.default_page_apply_loan_result, "field 'default_page_apply_loan_result'");
    target.apply_loan_result_default_page_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_default_page_layout, "field 'apply_loan_result_default_page_layout'", RelativeLayout.class);
    target.apply_loan_result_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_layout, "field 'apply_loan_result_layout'", RelativeLayout.class);
    target.apply_loan_result_title_applyStatus_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_title_applyStatus_layout, "field 'apply_loan_result_title_applyStatus_layout'", RelativeLayout.class);
    target.apply_loan_result_title_tag = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_title_tag, "field 'apply_loan_result_title_tag'", TextView.class);
    target.apply_loan_result_title_tip = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_title_tip, "field 'apply_loan_result_title_tip'", TextView.class);
    target.apply_loan_result_title_tip_img = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_title_tip_img, "field 'apply_loan_result_title_tip_img'", ImageView.class);
    target.apply_loan_result_head_img = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_head_img, "field 'apply_loan_result_head_img'", RoundedImageView.class);
    target.apply_loan_result_title_name = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_title_name, "field 'apply_loan_result_title_name'", TextView.class);
    target.apply_loan_result_title_phone = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_title_phone, "field 'apply_loan_result_title_phone'", TextView.class);
    target.apply_loan_result_title_notes = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_title_notes, "field 'apply_loan_result_title_notes'", TextView.class);
    target.apply_loan_result_loanAmount = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_loanAmount, "field 'apply_loan_result_loanAmount'", TextView.class);
    target.apply_loan_result_loanTerm = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_loanTerm, "field 'apply_loan_result_loanTerm'", TextView.class);
    target.apply_loan_result_createTime = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_createTime, "field 'apply_loan_result_createTime'", TextView.class);
    target.apply_loan_result_fast_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_fast_layout, "field 'apply_loan_result_fast_layout'", LinearLayout.class);
    // The RecyclerView is bound here, but the activity sets its layout manager and adapter only
    // after a successful list load.
    target.apply_loan_result_fast_recyclerView = Utils.findRequiredViewAsType(source, R.id.apply_loan_result_fast_recyclerView, "field 'apply_loan_result_fast_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyLoanResultActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity even while the fields are
    // being reset.
    this.target = null;

    // Each field set in the constructor is nulled, so the activity no longer holds these views.
    // default_page_go is not among them, because the activity assigns it itself.
    target.icon_apply_loan_result_back = null;
    target.apply_loan_result_error_back = null;
    target.default_page_apply_loan_result = null;
    target.apply_loan_result_default_page_layout = null;
    target.apply_loan_result_layout = null;
    target.apply_loan_result_title_applyStatus_layout = null;
    target.apply_loan_result_title_tag = null;
    target.apply_loan_result_title_tip = null;
    target.apply_loan_result_title_tip_img = null;
    target.apply_loan_result_head_img = null;
    target.apply_loan_result_title_name = null;
    target.apply_loan_result_title_phone = null;
    target.apply_loan_result_title_notes = null;
    target.apply_loan_result_loanAmount = null;
    target.apply_loan_result_loanTerm = null;
    target.apply_loan_result_createTime = null;
    target.apply_loan_result_fast_layout = null;
    target.apply_loan_result_fast_recyclerView = null;
  }
}
