/*
 * Connects CityPickViewHolder's inner RecyclerView field to its view. The constructor fills the
 * field from the holder's root view, and unbind clears it, after which this binding cannot be used
 * again.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class CityPickAdapter$CityPickViewHolder_ViewBinding implements Unbinder {
  private CityPickAdapter.CityPickViewHolder target;

  public CityPickAdapter$CityPickViewHolder_ViewBinding(CityPickAdapter.CityPickViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView, so the
    // layout and the field must stay in step.
    target.item_city_pick_type_recyclerView = Utils.findRequiredViewAsType(source, R.id.item_city_pick_type_recyclerView, "field 'item_city_pick_type_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityPickAdapter.CityPickViewHolder target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_city_pick_type_recyclerView = null;
  }
}
