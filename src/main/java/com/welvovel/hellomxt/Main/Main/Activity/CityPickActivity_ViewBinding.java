/*
 * Binds the eight annotated view fields of CityPickActivity by id and sets them back to null on
 * unbind. The one-argument constructor uses the activity's decor view as the search root. Each
 * lookup throws at once if its id is missing from that tree, and findRequiredViewAsType also
 * checks the view's type. The header grid and the retry text are not bound here, because the
 * activity finds them itself.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SidebarView;

public class CityPickActivity_ViewBinding implements Unbinder {
    private CityPickActivity target;

    public CityPickActivity_ViewBinding(CityPickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CityPickActivity_ViewBinding(CityPickActivity target, View source) {
        this.target = target;

        // The field is a plain View, so no type check is made.
        target.default_page_city_pick = Utils.findRequiredView(source, R.id.default_page_city_pick, "field 'default_page_city_pick'");
        target.city_pick_layout = Utils.findRequiredViewAsType(source, R.id.city_pick_layout, "field 'city_pick_layout'", LinearLayout.class);
        target.city_pick_back = Utils.findRequiredViewAsType(source, R.id.city_pick_back, "field 'city_pick_back'", LinearLayout.class);
        target.city_pick_location_again_layout = Utils.findRequiredViewAsType(source, R.id.city_pick_location_again_layout, "field 'city_pick_location_again_layout'", RelativeLayout.class);
        target.city_pick_location_text = Utils.findRequiredViewAsType(source, R.id.city_pick_location_text, "field 'city_pick_location_text'", TextView.class);
        target.city_pick_location_again = Utils.findRequiredViewAsType(source, R.id.city_pick_location_again, "field 'city_pick_location_again'", TextView.class);
        target.city_pick_type_recyclerView = Utils.findRequiredViewAsType(source, R.id.city_pick_type_recyclerView, "field 'city_pick_type_recyclerView'", RecyclerView.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SidebarView.class);
    }

    @Override
    public void unbind() {
        CityPickActivity target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        target.default_page_city_pick = null;
        target.city_pick_layout = null;
        target.city_pick_back = null;
        target.city_pick_location_again_layout = null;
        target.city_pick_location_text = null;
        target.city_pick_location_again = null;
        target.city_pick_type_recyclerView = null;
        target.sidebar = null;
    }
}
