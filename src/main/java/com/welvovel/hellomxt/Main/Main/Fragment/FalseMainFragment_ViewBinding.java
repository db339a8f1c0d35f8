/*
 * Binds the views of a FalseMainFragment layout into the fragment's fields and later clears them.
 * The constructor looks up each view under the given source by its resource id and stores it on
 * the target. unbind nulls those same fields and drops the target reference. The constructor must
 * run first, and unbind can succeed only once per instance.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FalseMainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here means the bindings were already cleared.
   */
  private FalseMainFragment target;

  /**
   * source is the inflated root that every id is looked up under. Each required lookup throws if
   * its id is missing, and the AsType variants also cast the view to the given class. A layout
   * change therefore fails here rather than leaving a null field to fail later.
   */
  public FalseMainFragment_ViewBinding(FalseMainFragment target, View source) {
    this.target = target;

    target.false_main_title_one_layout = Utils.findRequiredViewAsType(source, R.id.false_main_title_one_layout, "field 'false_main_title_one_layout'", RelativeLayout.class);
    target.false_main_title_two_layout = Utils.findRequiredViewAsType(source, R.id.false_main_title_two_layout, "field 'false_main_title_two_layout'", RelativeLayout.class);
    target.false_main_title_three_layout = Utils.findRequiredViewAsType(source, R.id.false_main_title_three_layout, "field 'false_main_title_three_layout'", RelativeLayout.class);
    target.false_main_title_four_layout = Utils.findRequiredViewAsType(source, R.id.false_main_title_four_layout, "field 'false_main_title_four_layout'", RelativeLayout.class);
    target.false_main_title_text_one = Utils.findRequiredViewAsType(source, R.id.false_main_title_text_one, "field 'false_main_title_text_one'", TextView.class);
    target.false_main_title_text_two = Utils.findRequiredViewAsType(source, R.id.false_main_title_text_two, "field 'false_main_title_text_two'", TextView.class);
    target.false_main_title_text_three = Utils.findRequiredViewAsType(source, R.id.false_main_title_text_three, "field 'false_main_title_text_three'", TextView.class);
    target.false_main_title_text_four = Utils.findRequiredViewAsType(source, R.id.false_main_title_text_four, "field 'false_main_title_text_four'", TextView.class);
    // The four indicator views are bound as plain View, with no cast.
    target.false_main_title_view_one = Utils.findRequiredView(source, R.id.false_main_title_view_one, "field 'false_main_title_view_one'");
    target.false_main_title_view_two = Utils.findRequiredView(source, R.id.false_main_title_view_two, "field 'false_main_title_view_two'");
    target.false_main_title_view_three = Utils.findRequiredView(source, R.id.false_main_title_view_three, "field 'false_main_title_view_three'");
    target.false_main_title_view_four = Utils.findRequiredView(source, R.id.false_main_title_view_four, "field 'false_main_title_view_four'");
    target.false_main_title_img = Utils.findRequiredViewAsType(source, R.id.false_main_title_img, "field 'false_main_title_img'", RoundedImageView.class);
    target.false_main_product_recyclerView = Utils.findRequiredViewAsType(source, R.id.false_main_product_recyclerView, "field 'false_main_product_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so its fields can still be cleared after the member is reset. A
    // second call finds null and throws.
    FalseMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binder no longer keeps the fragment reachable, even
    // if the binder itself is still held.
    this.target = null;

    // Clears every field the constructor set, so the fragment keeps no views from the discarded
    // layout.
    target.false_main_title_one_layout = null;
    target.false_main_title_two_layout = null;
    target.false_main_title_three_layout = null;
    target.false_main_title_four_layout = null;
    target.false_main_title_text_one = null;
    target.false_main_title_text_two = null;
    target.false_main_title_text_three = null;
    target.false_main_title_text_four = null;
    target.false_main_title_view_one = null;
    target.false_main_title_view_two = null;
    target.false_main_title_view_three = null;
    target.false_main_title_view_four = null;
    target.false_main_title_img = null;
    target.false_main_product_recyclerView = null;
  }
}
