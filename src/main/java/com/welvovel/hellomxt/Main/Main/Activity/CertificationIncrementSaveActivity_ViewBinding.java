/*
 * Connects the ten annotated view fields of CertificationIncrementSaveActivity to views found by
 * id, and unbind releases them again. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches any root view it is given. Every lookup is
 * required, so a missing id or a view of the wrong class fails during binding instead of leaving a
 * null field behind.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class CertificationIncrementSaveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which lets a second call be detected.
   */
  private CertificationIncrementSaveActivity target;

  public CertificationIncrementSaveActivity_ViewBinding(CertificationIncrementSaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationIncrementSaveActivity_ViewBinding(
      CertificationIncrementSaveActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when this lookup fails.
    target.icon_certification_increment_save_back = Utils.findRequiredViewAsType(source, R.id.icon_certification_increment_save_back, "field 'icon_certification_increment_save_back'", LinearLayout.class);
    target.certification_increment_save_layout = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_layout, "field 'certification_increment_save_layout'", RelativeLayout.class);
    target.certification_increment_save_title_text = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_title_text, "field 'certification_increment_save_title_text'", TextView.class);
    target.certification_increment_save_img_title_text = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_img_title_text, "field 'certification_increment_save_img_title_text'", TextView.class);
    target.certification_increment_save_img_text = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_img_text, "field 'certification_increment_save_img_text'", TextView.class);
    target.certification_increment_save_img = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_img, "field 'certification_increment_save_img'", RoundedImageView.class);
    target.certification_increment_save_img_layout = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_img_layout, "field 'certification_increment_save_img_layout'", RelativeLayout.class);
    target.certification_increment_save_img_tip = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_img_tip, "field 'certification_increment_save_img_tip'", TextView.class);
    target.certification_increment_save_recyclerView = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_recyclerView, "field 'certification_increment_save_recyclerView'", RecyclerView.class);
    target.certification_increment_save_bottom_next = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_bottom_next, "field 'certification_increment_save_bottom_next'", TextView.class);
  }

  /**
   * Works once only. The target is cleared first, so a repeated call throws IllegalStateException.
   * Every bound field is then nulled, so the activity stops holding references to its views.
   */
  @Override
  public void unbind() {
    CertificationIncrementSaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_certification_increment_save_back = null;
    target.certification_increment_save_layout = null;
    target.certification_increment_save_title_text = null;
    target.certification_increment_save_img_title_text = null;
    target.certification_increment_save_img_text = null;
    target.certification_increment_save_img = null;
    target.certification_increment_save_img_layout = null;
    target.certification_increment_save_img_tip = null;
    target.certification_increment_save_recyclerView = null;
    target.certification_increment_save_bottom_next = null;
  }
}
