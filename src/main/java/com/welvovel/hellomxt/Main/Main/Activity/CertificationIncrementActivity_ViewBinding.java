/*
 * Binds the views of CertificationIncrementActivity's layout onto its @BindView fields and clears
 * them again, as a Butter Knife Unbinder. The one-argument constructor passes the window's decor
 * view to the two-argument one, which performs all the lookups. unbind() nulls the same fields and
 * may run only once.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class CertificationIncrementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null records that the bindings are cleared.
   */
  private CertificationIncrementActivity target;

  @UiThread
  public CertificationIncrementActivity_ViewBinding(CertificationIncrementActivity target) {
    // Using the decor view lets the lookups cover the whole window, so the activity's content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationIncrementActivity_ViewBinding(CertificationIncrementActivity target,
      View source) {
    this.target = target;

    // Every lookup here is typed and required: a missing id or a view of the wrong class makes
    // binding throw with the quoted field name.
    target.icon_certification_increment_back = Utils.findRequiredViewAsType(source, R.id.icon_certification_increment_back, "field 'icon_certification_increment_back'", LinearLayout.class);
    target.certification_increment_nestedScrollView = Utils.findRequiredViewAsType(source, R.id.certification_increment_nestedScrollView, "field 'certification_increment_nestedScrollView'", NestedScrollView.class);
    target.certification_increment_top_title = Utils.findRequiredViewAsType(source, R.id.certification_increment_top_title, "field 'certification_increment_top_title'", TextView.class);
    target.certification_increment_price = Utils.findRequiredViewAsType(source, R.id.certification_increment_price, "field 'certification_increment_price'", TextView.class);
    target.certification_increment_list_subtitle = Utils.findRequiredViewAsType(source, R.id.certification_increment_list_subtitle, "field 'certification_increment_list_subtitle'", TextView.class);
    target.certification_increment_progress_bar = Utils.findRequiredViewAsType(source, R.id.certification_increment_progress_bar, "field 'certification_increment_progress_bar'", ProgressBar.class);
    target.certification_increment_progress_text = Utils.findRequiredViewAsType(source, R.id.certification_increment_progress_text, "field 'certification_increment_progress_text'", TextView.class);
    target.certification_increment_recyclerView = Utils.findRequiredViewAsType(source, R.id.certification_increment_recyclerView, "field 'certification_increment_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationIncrementActivity target = this.target;
    // Rejects a second unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further call hits the guard above.
    this.target = null;

    target.icon_certification_increment_back = null;
    target.certification_increment_nestedScrollView = null;
    target.certification_increment_top_title = null;
    target.certification_increment_price = null;
    target.certification_increment_list_subtitle = null;
    target.certification_increment_progress_bar = null;
    target.certification_increment_progress_text = null;
    target.certification_increment_recyclerView = null;
  }
}
