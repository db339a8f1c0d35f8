/*
 * Binds CustomerServiceActivity's back button and contact list by id, searching the activity's
 * decor view when built with only the activity, and sets both fields back to null on unbind.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        this.target = target;

        target.icon_customer_service_back = Utils.findRequiredViewAsType(source, R.id.icon_customer_service_back, "field 'icon_customer_service_back'", LinearLayout.class);
        target.customer_service_recyclerView = Utils.findRequiredViewAsType(source, R.id.customer_service_recyclerView, "field 'customer_service_recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // Unbinding twice throws, since the target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_customer_service_back = null;
        target.customer_service_recyclerView = null;
    }
}
