/*
 * Looks up both required views in the constructor and nulls them in unbind(); the binding keeps
 * the activity reference only until unbind, which may run once.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

/**
 * Binds AboutUsActivity's view fields to views in its layout and clears them again on unbind.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Uses the window's decor view, so the content layout must already be set or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.about_us_back = Utils.findRequiredViewAsType(source, R.id.about_us_back, "field 'about_us_back'", LinearLayout.class);
        target.about_us_version = Utils.findRequiredViewAsType(source, R.id.about_us_version, "field 'about_us_version'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind() throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.about_us_back = null;
        target.about_us_version = null;
    }
}
