/*
 * Binds MainActivity's three bottom-bar views. The constructor finds each id under a root view and
 * assigns it to the target's fields, and unbind nulls those fields again.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.welvovel.hellomxt.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name goes into that message.
        target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomBarLayout, "field 'bottomBarLayout'", BottomBarLayout.class);
        target.bottomBar_one = Utils.findRequiredViewAsType(source, R.id.bottomBar_one, "field 'bottomBar_one'", BottomBarItem.class);
        target.bottomBar_two = Utils.findRequiredViewAsType(source, R.id.bottomBar_two, "field 'bottomBar_two'", BottomBarItem.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBarLayout = null;
        target.bottomBar_one = null;
        target.bottomBar_two = null;
    }
}
