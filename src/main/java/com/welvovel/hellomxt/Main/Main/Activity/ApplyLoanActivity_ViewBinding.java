/*
 * Binds sixteen required views of the loan application screen: the back row, job and area rows
 * with their text, three edit fields each with its own wrapping layout, two recycler views, a
 * nested scroll view and the next button. The constructor fills the activity's fields and unbind()
 * nulls every one of them, so the two lists must stay in step when a view is added or removed.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

/**
 * Binds ApplyLoanActivity's view fields to views in its layout and clears them again on unbind.
 */
public class ApplyLoanActivity_ViewBinding implements Unbinder {
    private ApplyLoanActivity target;

    /**
     * Uses the window's decor view, so the content layout must already be set or every lookup
     * fails.
     */
    public ApplyLoanActivity_ViewBinding(ApplyLoanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the layout lacks the id or the view has another type, naming the field
     * in the message, so a layout change that drops or retypes a view fails here at bind time.
     */
    public ApplyLoanActivity_ViewBinding(ApplyLoanActivity target, View source) {
        this.target = target;

        target.icon_apply_loan_back = Utils.findRequiredViewAsType(source, R.id.icon_apply_loan_back, "field 'icon_apply_loan_back'", LinearLayout.class);
        target.apply_loan_job_name_text = Utils.findRequiredViewAsType(source, R.id.apply_loan_job_name_text, "field 'apply_loan_job_name_text'", TextView.class);
        // Each EditText here has a matching *_layout LinearLayout bound below, so the field and
        // its row are separate references.
        target.apply_loan_edit_month = Utils.findRequiredViewAsType(source, R.id.apply_loan_edit_month, "field 'apply_loan_edit_month'", EditText.class);
        target.apply_loan_edit_all_stream = Utils.findRequiredViewAsType(source, R.id.apply_loan_edit_all_stream, "field 'apply_loan_edit_all_stream'", EditText.class);
        target.apply_loan_edit_businessIncome = Utils.findRequiredViewAsType(source, R.id.apply_loan_edit_businessIncome, "field 'apply_loan_edit_businessIncome'", EditText.class);
        // Bound as NestedScrollView; the layout's view must be that class or a subclass.
        target.apply_loan_NestedScrollView = Utils.findRequiredViewAsType(source, R.id.apply_loan_NestedScrollView, "field 'apply_loan_NestedScrollView'", NestedScrollView.class);
        target.apply_loan_other_recyclerView = Utils.findRequiredViewAsType(source, R.id.apply_loan_other_recyclerView, "field 'apply_loan_other_recyclerView'", RecyclerView.class);
        target.apply_loan_edit_month_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_edit_month_layout, "field 'apply_loan_edit_month_layout'", LinearLayout.class);
        target.apply_loan_edit_all_stream_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_edit_all_stream_layout, "field 'apply_loan_edit_all_stream_layout'", LinearLayout.class);
        target.apply_loan_edit_businessIncome_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_edit_businessIncome_layout, "field 'apply_loan_edit_businessIncome_layout'", LinearLayout.class);
        target.apply_loan_bottom_next = Utils.findRequiredViewAsType(source, R.id.apply_loan_bottom_next, "field 'apply_loan_bottom_next'", TextView.class);
        target.apply_loan_recyclerView = Utils.findRequiredViewAsType(source, R.id.apply_loan_recyclerView, "field 'apply_loan_recyclerView'", RecyclerView.class);
        // The job row is a RelativeLayout while the area block is a LinearLayout holding a
        // RelativeLayout chooser row; the declared types here must match the layout XML.
        target.apply_loan_job_name_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_job_name_layout, "field 'apply_loan_job_name_layout'", RelativeLayout.class);
        target.apply_loan_area_name_text = Utils.findRequiredViewAsType(source, R.id.apply_loan_area_name_text, "field 'apply_loan_area_name_text'", TextView.class);
        target.apply_loan_area_choose_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_area_choose_layout, "field 'apply_loan_area_choose_layout'", RelativeLayout.class);
        target.apply_loan_area_layout = Utils.findRequiredViewAsType(source, R.id.apply_loan_area_layout, "field 'apply_loan_area_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyLoanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind() throws before touching the activity.
        this.target = null;

        // Every field bound in the constructor is nulled here, releasing the views from the
        // activity.
        target.icon_apply_loan_back = null;
        target.apply_loan_job_name_text = null;
        target.apply_loan_edit_month = null;
        target.apply_loan_edit_all_stream = null;
        target.apply_loan_edit_businessIncome = null;
        target.apply_loan_NestedScrollView = null;
        target.apply_loan_other_recyclerView = null;
        target.apply_loan_edit_month_layout = null;
        target.apply_loan_edit_all_stream_layout = null;
        target.apply_loan_edit_businessIncome_layout = null;
        target.apply_loan_bottom_next = null;
        target.apply_loan_recyclerView = null;
        target.apply_loan_job_name_layout = null;
        target.apply_loan_area_name_text = null;
        target.apply_loan_area_choose_layout = null;
        target.apply_loan_area_layout = null;
    }
}
