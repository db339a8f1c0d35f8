/*
 * Attaches the settings screen's views to a SettingActivity's fields and detaches them again. Each
 * constructor lookup finds a view by resource id under a root view and casts it to the field's
 * declared type. unbind drops the target reference before clearing the fields, so a binding can be
 * cleared only once.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The window's decor view is the root of the whole activity hierarchy, so this form needs the
   * layout to be set already or the required lookups cannot find their views.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is missing or of
    // another type; keep it in step if the field is renamed.
    target.setting_back = Utils.findRequiredViewAsType(source, R.id.setting_back, "field 'setting_back'", LinearLayout.class);
    target.setting_head_img = Utils.findRequiredViewAsType(source, R.id.setting_head_img, "field 'setting_head_img'", RoundedImageView.class);
    target.setting_phone = Utils.findRequiredViewAsType(source, R.id.setting_phone, "field 'setting_phone'", TextView.class);
    target.setting_data_layout = Utils.findRequiredViewAsType(source, R.id.setting_data_layout, "field 'setting_data_layout'", RelativeLayout.class);
    target.setting_agreement_layout = Utils.findRequiredViewAsType(source, R.id.setting_agreement_layout, "field 'setting_agreement_layout'", RelativeLayout.class);
    target.setting_update_layout = Utils.findRequiredViewAsType(source, R.id.setting_update_layout, "field 'setting_update_layout'", RelativeLayout.class);
    target.setting_logoff_layout = Utils.findRequiredViewAsType(source, R.id.setting_logoff_layout, "field 'setting_logoff_layout'", RelativeLayout.class);
    target.setting_quit = Utils.findRequiredViewAsType(source, R.id.setting_quit, "field 'setting_quit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call hits the
    // null check and throws instead of clearing an activity again.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_back = null;
    target.setting_head_img = null;
    target.setting_phone = null;
    target.setting_data_layout = null;
    target.setting_agreement_layout = null;
    target.setting_update_layout = null;
    target.setting_logoff_layout = null;
    target.setting_quit = null;
  }
}
