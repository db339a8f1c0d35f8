/*
 * Looks up the nickname-editing screen's three views in a root view, stores them in its fields,
 * and clears them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. unbind() nulls the fields and may run once per
 * instance; a second call throws IllegalStateException.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class SettingMyDataEditNicknameActivity_ViewBinding implements Unbinder {
  private SettingMyDataEditNicknameActivity target;

  /**
   * The whole window is the search root, so setContentView must have run before this object is
   * built.
   */
  public SettingMyDataEditNicknameActivity_ViewBinding(SettingMyDataEditNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingMyDataEditNicknameActivity_ViewBinding(SettingMyDataEditNicknameActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view is not of the
    // given class; the quoted string names the field in that error.
    target.setting_my_data_edit_nickname_back = Utils.findRequiredViewAsType(source, R.id.setting_my_data_edit_nickname_back, "field 'setting_my_data_edit_nickname_back'", LinearLayout.class);
    target.setting_my_data_edit_nickname_edit = Utils.findRequiredViewAsType(source, R.id.setting_my_data_edit_nickname_edit, "field 'setting_my_data_edit_nickname_edit'", EditText.class);
    target.setting_my_data_edit_nickname_del = Utils.findRequiredViewAsType(source, R.id.setting_my_data_edit_nickname_del, "field 'setting_my_data_edit_nickname_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingMyDataEditNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_my_data_edit_nickname_back = null;
    target.setting_my_data_edit_nickname_edit = null;
    target.setting_my_data_edit_nickname_del = null;
  }
}
