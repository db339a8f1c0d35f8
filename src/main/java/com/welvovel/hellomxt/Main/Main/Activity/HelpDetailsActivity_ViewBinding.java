/*
 * Connects HelpDetailsActivity's four annotated view fields to views in its layout and clears them
 * again through ButterKnife's Unbinder interface. Construction looks up each view by id and casts
 * it, and unbind() detaches them all once.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class HelpDetailsActivity_ViewBinding implements Unbinder {
  private HelpDetailsActivity target;

  @UiThread
  public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field. If the id is missing or the view has the wrong type, the
    // lookup throws with a readable message instead of leaving the field null.
    target.icon_help_details_back = Utils.findRequiredViewAsType(source, R.id.icon_help_details_back, "field 'icon_help_details_back'", LinearLayout.class);
    target.help_details_NestedScrollView = Utils.findRequiredViewAsType(source, R.id.help_details_NestedScrollView, "field 'help_details_NestedScrollView'", NestedScrollView.class);
    target.help_details_question = Utils.findRequiredViewAsType(source, R.id.help_details_question, "field 'help_details_question'", TextView.class);
    target.help_details_content = Utils.findRequiredViewAsType(source, R.id.help_details_content, "field 'help_details_content'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpDetailsActivity target = this.target;
    // A second unbind() throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_help_details_back = null;
    target.help_details_NestedScrollView = null;
    target.help_details_question = null;
    target.help_details_content = null;
  }
}
