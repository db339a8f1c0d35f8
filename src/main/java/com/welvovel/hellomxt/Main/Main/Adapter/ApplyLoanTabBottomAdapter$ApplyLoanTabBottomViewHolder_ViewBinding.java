/*
 * Binds the occupation holder's nested option list: the constructor finds
 * item_apply_loan_recyclerView in the row view and throws if it is absent or not a RecyclerView.
 * unbind() nulls it and throws on a second call. ButterKnife.bind(this, view) in
 * ApplyLoanTabBottomViewHolder finds this class by the holder's binary name plus _ViewBinding.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class ApplyLoanTabBottomAdapter$ApplyLoanTabBottomViewHolder_ViewBinding implements Unbinder {
  private ApplyLoanTabBottomAdapter.ApplyLoanTabBottomViewHolder target;

  public ApplyLoanTabBottomAdapter$ApplyLoanTabBottomViewHolder_ViewBinding(
      ApplyLoanTabBottomAdapter.ApplyLoanTabBottomViewHolder target, View source) {
    this.target = target;

    target.item_apply_loan_recyclerView = Utils.findRequiredViewAsType(source, R.id.item_apply_loan_recyclerView, "field 'item_apply_loan_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyLoanTabBottomAdapter.ApplyLoanTabBottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_apply_loan_recyclerView = null;
  }
}
