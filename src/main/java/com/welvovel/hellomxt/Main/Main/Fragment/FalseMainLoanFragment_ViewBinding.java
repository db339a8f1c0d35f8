/*
 * Binds the eight views of FalseMainLoanFragment by id when constructed and clears them again on
 * unbind. The constructor takes the fragment and the root view to search. unbind must follow it
 * and run at most once, since it nulls its own target reference and a second call throws.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class FalseMainLoanFragment_ViewBinding implements Unbinder {
	private FalseMainLoanFragment target;

	public FalseMainLoanFragment_ViewBinding(FalseMainLoanFragment target, View source) {
		this.target = target;

		// Each lookup searches source for the id and casts the view to the field's type; Butter
		// Knife names the quoted field in the error it raises if the view is missing.
		target.false_loan_amount_layout = Utils.findRequiredViewAsType(source, R.id.false_loan_amount_layout, "field 'false_loan_amount_layout'", RelativeLayout.class);
		target.false_loan_month_layout = Utils.findRequiredViewAsType(source, R.id.false_loan_month_layout, "field 'false_loan_month_layout'", RelativeLayout.class);
		target.false_loan_type_layout = Utils.findRequiredViewAsType(source, R.id.false_loan_type_layout, "field 'false_loan_type_layout'", RelativeLayout.class);
		target.false_loan_amount_text = Utils.findRequiredViewAsType(source, R.id.false_loan_amount_text, "field 'false_loan_amount_text'", TextView.class);
		target.false_loan_month_text = Utils.findRequiredViewAsType(source, R.id.false_loan_month_text, "field 'false_loan_month_text'", TextView.class);
		target.false_loan_type_text = Utils.findRequiredViewAsType(source, R.id.false_loan_type_text, "field 'false_loan_type_text'", TextView.class);
		target.false_loan_rate_edit = Utils.findRequiredViewAsType(source, R.id.false_loan_rate_edit, "field 'false_loan_rate_edit'", EditText.class);
		target.false_loan_count = Utils.findRequiredViewAsType(source, R.id.false_loan_count, "field 'false_loan_count'", TextView.class);
	}

	@Override
	public void unbind() {
		FalseMainLoanFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a repeated unbind fail at once instead of nulling the fields
		// twice.
		this.target = null;

		// Drops the fragment's references to views of the torn-down layout.
		target.false_loan_amount_layout = null;
		target.false_loan_month_layout = null;
		target.false_loan_type_layout = null;
		target.false_loan_amount_text = null;
		target.false_loan_month_text = null;
		target.false_loan_type_text = null;
		target.false_loan_rate_edit = null;
		target.false_loan_count = null;
	}
}
