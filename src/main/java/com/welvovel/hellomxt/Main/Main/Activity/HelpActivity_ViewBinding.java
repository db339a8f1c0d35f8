/*
 * Looks up the three views HelpActivity needs by their ids, either in a given root view or in the
 * window's decor view, and stores them in its fields. unbind later sets those fields back to null
 * and refuses to run a second time.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds HelpActivity's view fields to views in its layout and clears them again on unbind. It also
 * serves AT_Help_Activity, which ButterKnife binds through its superclass.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how a second unbind is
     * detected.
     */
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity target) {
        // With no root given, the whole window is searched, so the layout must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        target.help_back = Utils.findRequiredViewAsType(source, R.id.help_back, "field 'help_back'", LinearLayout.class);
        target.help_refreshLayout = Utils.findRequiredViewAsType(source, R.id.help_refreshLayout, "field 'help_refreshLayout'", SmartRefreshLayout.class);
        target.help_recyclerView = Utils.findRequiredViewAsType(source, R.id.help_recyclerView, "field 'help_recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.help_back = null;
        target.help_refreshLayout = null;
        target.help_recyclerView = null;
    }
}
