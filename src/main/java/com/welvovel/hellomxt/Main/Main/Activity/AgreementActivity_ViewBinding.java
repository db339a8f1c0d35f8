/*
 * Looks up the back row and the recycler view in the constructor and nulls them in unbind(), which
 * may run only once per binding.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

/**
 * Binds AgreementActivity's view fields to views in its layout and clears them again on unbind.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Uses the window's decor view, so the content layout must be set before this runs or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        target.agreement_back = Utils.findRequiredViewAsType(source, R.id.agreement_back, "field 'agreement_back'", LinearLayout.class);
        target.agreement_recyclerView = Utils.findRequiredViewAsType(source, R.id.agreement_recyclerView, "field 'agreement_recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // Clearing target first makes any second unbind() throw instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agreement_back = null;
        target.agreement_recyclerView = null;
    }
}
