/*
 * Connects LoginActivity's annotated view fields to views in a layout through ButterKnife's Utils,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view. A lookup fails at once if an id is missing or has the wrong type.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised for a missing or mistyped view.
    target.login_title_text = Utils.findRequiredViewAsType(source, R.id.login_title_text, "field 'login_title_text'", TextView.class);
    target.login_edit_phone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'login_edit_phone'", EditText.class);
    target.login_edit_phone_del = Utils.findRequiredViewAsType(source, R.id.login_edit_phone_del, "field 'login_edit_phone_del'", ImageView.class);
    target.login_edit_code = Utils.findRequiredViewAsType(source, R.id.login_edit_code, "field 'login_edit_code'", EditText.class);
    target.login_edit_code_button = Utils.findRequiredViewAsType(source, R.id.login_edit_code_button, "field 'login_edit_code_button'", TextView.class);
    target.login_bottom_button = Utils.findRequiredViewAsType(source, R.id.login_bottom_button, "field 'login_bottom_button'", TextView.class);
    target.login_bottom_check_layout = Utils.findRequiredViewAsType(source, R.id.login_bottom_check_layout, "field 'login_bottom_check_layout'", RelativeLayout.class);
    target.login_bottom_check = Utils.findRequiredViewAsType(source, R.id.login_bottom_check, "field 'login_bottom_check'", ImageView.class);
    target.login_bottom_agreement = Utils.findRequiredViewAsType(source, R.id.login_bottom_agreement, "field 'login_bottom_agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is set to null before the fields are cleared, so any second unbind call hits this
    // check and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's listeners and timer can see null views, which is why the countdown
    // tick checks its button before use.
    target.login_title_text = null;
    target.login_edit_phone = null;
    target.login_edit_phone_del = null;
    target.login_edit_code = null;
    target.login_edit_code_button = null;
    target.login_bottom_button = null;
    target.login_bottom_check_layout = null;
    target.login_bottom_check = null;
    target.login_bottom_agreement = null;
  }
}
