/*
 * Binds the eleven views of OtherRealNameActivity by id under a root view: the back row, the
 * content block, the tip and amount texts, and the two item rows with their texts and arrow
 * images. unbind releases them. The one-argument constructor searches from the window decor view,
 * while the second form accepts any root. Once the target is cleared, a repeated unbind throws.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class OtherRealNameActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind clears it.
     */
    private OtherRealNameActivity target;

    public OtherRealNameActivity_ViewBinding(OtherRealNameActivity target) {
        // The decor view covers the whole window, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OtherRealNameActivity_ViewBinding(OtherRealNameActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class fails here with an
        // exception naming the field. The layout ids and the field types must therefore stay in
        // step.
        target.icon_other_real_name_back = Utils.findRequiredViewAsType(source, R.id.icon_other_real_name_back, "field 'icon_other_real_name_back'", LinearLayout.class);
        target.other_real_name_layout = Utils.findRequiredViewAsType(source, R.id.other_real_name_layout, "field 'other_real_name_layout'", LinearLayout.class);
        target.other_real_name_title_tip = Utils.findRequiredViewAsType(source, R.id.other_real_name_title_tip, "field 'other_real_name_title_tip'", TextView.class);
        target.other_real_name_other_tip = Utils.findRequiredViewAsType(source, R.id.other_real_name_other_tip, "field 'other_real_name_other_tip'", TextView.class);
        target.other_real_name_price = Utils.findRequiredViewAsType(source, R.id.other_real_name_price, "field 'other_real_name_price'", TextView.class);
        target.other_real_name_one_layout = Utils.findRequiredViewAsType(source, R.id.other_real_name_one_layout, "field 'other_real_name_one_layout'", RelativeLayout.class);
        target.other_real_name_one_text = Utils.findRequiredViewAsType(source, R.id.other_real_name_one_text, "field 'other_real_name_one_text'", TextView.class);
        target.other_real_name_one_right = Utils.findRequiredViewAsType(source, R.id.other_real_name_one_right, "field 'other_real_name_one_right'", ImageView.class);
        target.other_real_name_two_layout = Utils.findRequiredViewAsType(source, R.id.other_real_name_two_layout, "field 'other_real_name_two_layout'", RelativeLayout.class);
        target.other_real_name_two_text = Utils.findRequiredViewAsType(source, R.id.other_real_name_two_text, "field 'other_real_name_two_text'", TextView.class);
        target.other_real_name_two_right = Utils.findRequiredViewAsType(source, R.id.other_real_name_two_right, "field 'other_real_name_two_right'", ImageView.class);
    }

    @Override
    public void unbind() {
        OtherRealNameActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the check above catches any repeat call.
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Touching them after
        // unbind throws a NullPointerException.
        target.icon_other_real_name_back = null;
        target.other_real_name_layout = null;
        target.other_real_name_title_tip = null;
        target.other_real_name_other_tip = null;
        target.other_real_name_price = null;
        target.other_real_name_one_layout = null;
        target.other_real_name_one_text = null;
        target.other_real_name_one_right = null;
        target.other_real_name_two_layout = null;
        target.other_real_name_two_text = null;
        target.other_real_name_two_right = null;
    }
}
