/*
 * Binds the back button, number field and clear icon of CertificationIncrementSaveBankActivity by
 * id. It searches the window decor view unless a root view is passed in, and unbind releases the
 * three fields again.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class CertificationIncrementSaveBankActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, held until unbind clears it.
   */
  private CertificationIncrementSaveBankActivity target;

  public CertificationIncrementSaveBankActivity_ViewBinding(
      CertificationIncrementSaveBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationIncrementSaveBankActivity_ViewBinding(
      CertificationIncrementSaveBankActivity target, View source) {
    this.target = target;

    target.icon_certification_increment_save_bank_back = Utils.findRequiredViewAsType(source, R.id.icon_certification_increment_save_bank_back, "field 'icon_certification_increment_save_bank_back'", LinearLayout.class);
    target.certification_increment_save_bank_edit_num = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_bank_edit_num, "field 'certification_increment_save_bank_edit_num'", EditText.class);
    target.certification_increment_save_bank_edit_num_del = Utils.findRequiredViewAsType(source, R.id.certification_increment_save_bank_edit_num_del, "field 'certification_increment_save_bank_edit_num_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationIncrementSaveBankActivity target = this.target;
    // The target is nulled before the fields are, so calling unbind a second time throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_certification_increment_save_bank_back = null;
    target.certification_increment_save_bank_edit_num = null;
    target.certification_increment_save_bank_edit_num_del = null;
  }
}
