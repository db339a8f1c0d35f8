/*
 * Binds and releases the bottom bar view of FalseMainActivity: the constructor looks it up by id
 * in the given root, or in the window's decor view, and unbind clears it.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.welvovel.hellomxt.R;

public class FalseMainActivity_ViewBinding implements Unbinder {
  private FalseMainActivity target;

  public FalseMainActivity_ViewBinding(FalseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FalseMainActivity_ViewBinding(FalseMainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the string names the field in that
    // message.
    target.false_bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.false_bottomBarLayout, "field 'false_bottomBarLayout'", BottomBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FalseMainActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.false_bottomBarLayout = null;
  }
}
