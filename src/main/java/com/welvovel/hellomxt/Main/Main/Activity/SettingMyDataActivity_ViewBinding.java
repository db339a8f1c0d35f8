/*
 * Attaches thirteen views of the profile screen to a SettingMyDataActivity's fields and detaches
 * them again. Each constructor lookup finds a view by resource id under the given root and casts
 * it to the field's declared type. A changed id or widget type in activity_setting_my_data must
 * therefore be changed here as well. unbind clears the target reference first and then every bound
 * field, so a second call finds target null and throws IllegalStateException.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class SettingMyDataActivity_ViewBinding implements Unbinder {
  private SettingMyDataActivity target;

  /**
   * Using the window's decor view searches the whole activity hierarchy, which works only once the
   * layout has been set.
   */
  public SettingMyDataActivity_ViewBinding(SettingMyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingMyDataActivity_ViewBinding(SettingMyDataActivity target, View source) {
    this.target = target;

    // The quoted text names the field only in the error raised when a required view is missing or
    // has another type.
    target.setting_my_data_back = Utils.findRequiredViewAsType(source, R.id.setting_my_data_back, "field 'setting_my_data_back'", LinearLayout.class);
    target.setting_my_data_layout = Utils.findRequiredViewAsType(source, R.id.setting_my_data_layout, "field 'setting_my_data_layout'", LinearLayout.class);
    target.setting_my_data_head_layout = Utils.findRequiredViewAsType(source, R.id.setting_my_data_head_layout, "field 'setting_my_data_head_layout'", RelativeLayout.class);
    target.setting_my_data_phone_layout = Utils.findRequiredViewAsType(source, R.id.setting_my_data_phone_layout, "field 'setting_my_data_phone_layout'", RelativeLayout.class);
    target.setting_my_data_nickname_layout = Utils.findRequiredViewAsType(source, R.id.setting_my_data_nickname_layout, "field 'setting_my_data_nickname_layout'", RelativeLayout.class);
    target.setting_my_data_head_img = Utils.findRequiredViewAsType(source, R.id.setting_my_data_head_img, "field 'setting_my_data_head_img'", RoundedImageView.class);
    target.setting_my_data_head_phone = Utils.findRequiredViewAsType(source, R.id.setting_my_data_head_phone, "field 'setting_my_data_head_phone'", TextView.class);
    target.setting_my_data_real_name_text = Utils.findRequiredViewAsType(source, R.id.setting_my_data_real_name_text, "field 'setting_my_data_real_name_text'", TextView.class);
    target.setting_my_data_real_name_img_right = Utils.findRequiredViewAsType(source, R.id.setting_my_data_real_name_img_right, "field 'setting_my_data_real_name_img_right'", ImageView.class);
    target.setting_my_data_asset_img_right = Utils.findRequiredViewAsType(source, R.id.setting_my_data_asset_img_right, "field 'setting_my_data_asset_img_right'", ImageView.class);
    target.setting_my_data_asset_text = Utils.findRequiredViewAsType(source, R.id.setting_my_data_asset_text, "field 'setting_my_data_asset_text'", TextView.class);
    target.setting_my_data_real_name_layout = Utils.findRequiredViewAsType(source, R.id.setting_my_data_real_name_layout, "field 'setting_my_data_real_name_layout'", RelativeLayout.class);
    // initView dereferences these fields without null checks, so it depends on this constructor
    // having completed first.
    target.setting_my_data_asset_information_layout = Utils.findRequiredViewAsType(source, R.id.setting_my_data_asset_information_layout, "field 'setting_my_data_asset_information_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and nulling the field before the null-outs makes repeated
    // unbind calls fail fast instead of clearing fields twice.
    SettingMyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views while the activity object itself may still be
    // referenced elsewhere.
    target.setting_my_data_back = null;
    target.setting_my_data_layout = null;
    target.setting_my_data_head_layout = null;
    target.setting_my_data_phone_layout = null;
    target.setting_my_data_nickname_layout = null;
    target.setting_my_data_head_img = null;
    target.setting_my_data_head_phone = null;
    target.setting_my_data_real_name_text = null;
    target.setting_my_data_real_name_img_right = null;
    target.setting_my_data_asset_img_right = null;
    target.setting_my_data_asset_text = null;
    target.setting_my_data_real_name_layout = null;
    target.setting_my_data_asset_information_layout = null;
  }
}
