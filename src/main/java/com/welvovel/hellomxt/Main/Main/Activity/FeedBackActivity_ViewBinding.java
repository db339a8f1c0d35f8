/*
 * Wires FeedBackActivity's back button, three input fields and submit text to their fields,
 * looking them up by id in the supplied root or, by default, in the window's decor view; unbind
 * releases them.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds another view type, naming the field in the
    // message, so a layout without any one of these five views fails at bind time.
    target.feedback_back = Utils.findRequiredViewAsType(source, R.id.feedback_back, "field 'feedback_back'", LinearLayout.class);
    target.feedback_name = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'feedback_name'", EditText.class);
    target.feedback_phone = Utils.findRequiredViewAsType(source, R.id.feedback_phone, "field 'feedback_phone'", EditText.class);
    target.feedback_edit_content = Utils.findRequiredViewAsType(source, R.id.feedback_edit_content, "field 'feedback_edit_content'", EditText.class);
    target.feedback_bottom_text = Utils.findRequiredViewAsType(source, R.id.feedback_bottom_text, "field 'feedback_bottom_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields so the binder keeps no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the five fields drops the activity's references to the views, even while the
    // activity object itself may still exist.
    target.feedback_back = null;
    target.feedback_name = null;
    target.feedback_phone = null;
    target.feedback_edit_content = null;
    target.feedback_bottom_text = null;
  }
}
