/*
 * Looks up MessageDetailsActivity's back row and its two text views by id under a root view and
 * assigns them to the activity's fields. unbind clears those fields and the target, so a second
 * call throws.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        // The decor view is used as the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a mismatched view class fails here with an exception naming the field.
        target.icon_message_details_back = Utils.findRequiredViewAsType(source, R.id.icon_message_details_back, "field 'icon_message_details_back'", LinearLayout.class);
        target.message_details_time = Utils.findRequiredViewAsType(source, R.id.message_details_time, "field 'message_details_time'", TextView.class);
        target.message_details_content = Utils.findRequiredViewAsType(source, R.id.message_details_content, "field 'message_details_content'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_message_details_back = null;
        target.message_details_time = null;
        target.message_details_content = null;
    }
}
