/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor looks up each id in source and casts the view to the field's type. unbind clears the
 * same fields and drops its reference to the fragment.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FalseMainMyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set. It becomes null after unbind, which marks the binding as
     * cleared.
     */
    private FalseMainMyFragment target;

    public FalseMainMyFragment_ViewBinding(FalseMainMyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not in source or the view is not of the
        // given type. The quoted field name appears in that error message.
        target.false_my_setting_layout = Utils.findRequiredViewAsType(source, R.id.false_my_setting_layout, "field 'false_my_setting_layout'", ImageView.class);
        target.false_my_head_img = Utils.findRequiredViewAsType(source, R.id.false_my_head_img, "field 'false_my_head_img'", RoundedImageView.class);
        target.false_my_phone = Utils.findRequiredViewAsType(source, R.id.false_my_phone, "field 'false_my_phone'", TextView.class);
        target.fragment_my_refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_refreshLayout, "field 'fragment_my_refreshLayout'", SmartRefreshLayout.class);
        target.false_my_message_layout = Utils.findRequiredViewAsType(source, R.id.false_my_message_layout, "field 'false_my_message_layout'", RelativeLayout.class);
        target.false_my_about_us_layout = Utils.findRequiredViewAsType(source, R.id.false_my_about_us_layout, "field 'false_my_about_us_layout'", RelativeLayout.class);
        target.false_my_feedback_layout = Utils.findRequiredViewAsType(source, R.id.false_my_feedback_layout, "field 'false_my_feedback_layout'", RelativeLayout.class);
        target.false_my_order_layout = Utils.findRequiredViewAsType(source, R.id.false_my_order_layout, "field 'false_my_order_layout'", RelativeLayout.class);
        target.false_my_help_layout = Utils.findRequiredViewAsType(source, R.id.false_my_help_layout, "field 'false_my_help_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FalseMainMyFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object no longer holds the fragment.
        this.target = null;

        // Setting the views to null lets the fragment outlive its view hierarchy without keeping
        // those views alive. Any access after this sees null.
        target.false_my_setting_layout = null;
        target.false_my_head_img = null;
        target.false_my_phone = null;
        target.fragment_my_refreshLayout = null;
        target.false_my_message_layout = null;
        target.false_my_about_us_layout = null;
        target.false_my_feedback_layout = null;
        target.false_my_order_layout = null;
        target.false_my_help_layout = null;
    }
}
