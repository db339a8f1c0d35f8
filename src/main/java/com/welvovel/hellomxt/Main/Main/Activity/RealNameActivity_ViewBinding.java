/*
 * Binds the five views of RealNameActivity by id and assigns them to its package-private fields,
 * and clears those fields again when unbound. unbind may succeed only once.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.icon_real_name_back = Utils.findRequiredViewAsType(source, R.id.icon_real_name_back, "field 'icon_real_name_back'", LinearLayout.class);
    target.real_name_layout = Utils.findRequiredViewAsType(source, R.id.real_name_layout, "field 'real_name_layout'", RelativeLayout.class);
    target.real_name_edit_name = Utils.findRequiredViewAsType(source, R.id.real_name_edit_name, "field 'real_name_edit_name'", EditText.class);
    target.real_name_edit_card = Utils.findRequiredViewAsType(source, R.id.real_name_edit_card, "field 'real_name_edit_card'", EditText.class);
    target.real_name_bottom_next = Utils.findRequiredViewAsType(source, R.id.real_name_bottom_next, "field 'real_name_bottom_next'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // The target is cleared before the fields, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_real_name_back = null;
    target.real_name_layout = null;
    target.real_name_edit_name = null;
    target.real_name_edit_card = null;
    target.real_name_bottom_next = null;
  }
}
