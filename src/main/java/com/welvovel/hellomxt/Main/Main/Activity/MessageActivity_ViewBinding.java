/*
 * Connects the views of MessageActivity's layout to the activity's view fields, and later releases
 * them. The one-argument constructor searches from the window decor view and passes that to the
 * two-argument constructor. The two-argument constructor looks up each id under the given root and
 * assigns the result to the matching field. unbind nulls the same fields and the stored target.
 * Every lookup is required, so binding must run after the activity's content view is set.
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

/**
 * Holds the activity only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    public MessageActivity_ViewBinding(MessageActivity target) {
        // The decor view contains the whole window content, so any id in the activity's layout can
        // be found from this root.
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field if the id is missing or
        // the view has another class, so a field is never left null.
        target.message_back = Utils.findRequiredViewAsType(source, R.id.message_back, "field 'message_back'", LinearLayout.class);
        target.false_message_layout = Utils.findRequiredViewAsType(source, R.id.false_message_layout, "field 'false_message_layout'", LinearLayout.class);
        target.message_layout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'message_layout'", LinearLayout.class);
        target.message_left_layout = Utils.findRequiredViewAsType(source, R.id.message_left_layout, "field 'message_left_layout'", RelativeLayout.class);
        target.message_left_name = Utils.findRequiredViewAsType(source, R.id.message_left_name, "field 'message_left_name'", TextView.class);
        // This lookup and the right-hand one below return a plain View with no type cast.
        target.message_left_view = Utils.findRequiredView(source, R.id.message_left_view, "field 'message_left_view'");
        target.message_right_layout = Utils.findRequiredViewAsType(source, R.id.message_right_layout, "field 'message_right_layout'", RelativeLayout.class);
        target.message_right_name = Utils.findRequiredViewAsType(source, R.id.message_right_name, "field 'message_right_name'", TextView.class);
        target.message_right_view = Utils.findRequiredView(source, R.id.message_right_view, "field 'message_right_view'");
        target.message_loan_refreshLayout = Utils.findRequiredViewAsType(source, R.id.message_loan_refreshLayout, "field 'message_loan_refreshLayout'", SmartRefreshLayout.class);
        target.message_loan_recyclerView = Utils.findRequiredViewAsType(source, R.id.message_loan_recyclerView, "field 'message_loan_recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeat call is caught by the check
        // above.
        this.target = null;

        // Nulling each field drops the activity's references to the views, and any access after
        // unbind fails with a NullPointerException.
        target.message_back = null;
        target.false_message_layout = null;
        target.message_layout = null;
        target.message_left_layout = null;
        target.message_left_name = null;
        target.message_left_view = null;
        target.message_right_layout = null;
        target.message_right_name = null;
        target.message_right_view = null;
        target.message_loan_refreshLayout = null;
        target.message_loan_recyclerView = null;
    }
}
