/*
 * Binds the views of LoanProgressActivity's annotated fields, fetching each id from a root view
 * and casting it to the field's type, and later clears them. The constructor must run after the
 * activity's layout is set, or the required-view lookups find nothing. unbind releases every
 * reference and may be called only once.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoanProgressActivity_ViewBinding implements Unbinder {
    private LoanProgressActivity target;

    /**
     * With no root given, the activity window's decor view is the root the ids are looked up in.
     */
    public LoanProgressActivity_ViewBinding(LoanProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when the id is missing from the root or has the wrong type; the
     * quoted field name is used in that error message.
     */
    public LoanProgressActivity_ViewBinding(LoanProgressActivity target, View source) {
        this.target = target;

        target.loan_progress_back = Utils.findRequiredViewAsType(source, R.id.loan_progress_back, "field 'loan_progress_back'", LinearLayout.class);
        target.loan_progress_title = Utils.findRequiredViewAsType(source, R.id.loan_progress_title, "field 'loan_progress_title'", TextView.class);
        target.loan_progress_left_layout = Utils.findRequiredViewAsType(source, R.id.loan_progress_left_layout, "field 'loan_progress_left_layout'", RelativeLayout.class);
        target.loan_progress_left_name = Utils.findRequiredViewAsType(source, R.id.loan_progress_left_name, "field 'loan_progress_left_name'", TextView.class);
        // The plain lookup with no cast is used for the fields declared as View.
        target.loan_progress_left_view = Utils.findRequiredView(source, R.id.loan_progress_left_view, "field 'loan_progress_left_view'");
        target.loan_progress_right_layout = Utils.findRequiredViewAsType(source, R.id.loan_progress_right_layout, "field 'loan_progress_right_layout'", RelativeLayout.class);
        target.loan_progress_right_name = Utils.findRequiredViewAsType(source, R.id.loan_progress_right_name, "field 'loan_progress_right_name'", TextView.class);
        target.loan_progress_right_view = Utils.findRequiredView(source, R.id.loan_progress_right_view, "field 'loan_progress_right_view'");
        target.default_page_loan_progress_data = Utils.findRequiredView(source, R.id.default_page_loan_progress_data, "field 'default_page_loan_progress_data'");
        target.loan_progress_refreshLayout = Utils.findRequiredViewAsType(source, R.id.loan_progress_refreshLayout, "field 'loan_progress_refreshLayout'", SmartRefreshLayout.class);
        target.loan_progress_recyclerView = Utils.findRequiredViewAsType(source, R.id.loan_progress_recyclerView, "field 'loan_progress_recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoanProgressActivity target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so the binding no longer
        // holds the activity.
        this.target = null;

        target.loan_progress_back = null;
        target.loan_progress_title = null;
        target.loan_progress_left_layout = null;
        target.loan_progress_left_name = null;
        target.loan_progress_left_view = null;
        target.loan_progress_right_layout = null;
        target.loan_progress_right_name = null;
        target.loan_progress_right_view = null;
        target.default_page_loan_progress_data = null;
        target.loan_progress_refreshLayout = null;
        target.loan_progress_recyclerView = null;
    }
}
