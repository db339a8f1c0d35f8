/*
 * Connects MainMyFragment's annotated view fields to the inflated layout and releases them again.
 * The constructor looks each id up in the source view and stores the result in the matching field,
 * and unbind later sets the same 17 fields to null. default_page_background_layout and
 * default_page_go are not handled here, because initView finds them itself. The object holds its
 * target until unbind, which can succeed only once.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.hellomxt.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainMyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already
     * released.
     */
    private MainMyFragment target;

    public MainMyFragment_ViewBinding(MainMyFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from source and uses the quoted field
        // name in its message; the AsType variants also cast the view to the given class.
        target.default_page_my = Utils.findRequiredView(source, R.id.default_page_my, "field 'default_page_my'");
        target.fragment_my_refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_refreshLayout, "field 'fragment_my_refreshLayout'", SmartRefreshLayout.class);
        target.my_setting_layout = Utils.findRequiredViewAsType(source, R.id.my_setting_layout, "field 'my_setting_layout'", ImageView.class);
        target.my_message_layout = Utils.findRequiredViewAsType(source, R.id.my_message_layout, "field 'my_message_layout'", ImageView.class);
        target.my_head_img = Utils.findRequiredViewAsType(source, R.id.my_head_img, "field 'my_head_img'", RoundedImageView.class);
        target.my_phone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", TextView.class);
        target.my_other_real_name_layout = Utils.findRequiredViewAsType(source, R.id.my_other_real_name_layout, "field 'my_other_real_name_layout'", LinearLayout.class);
        target.my_other_real_name_text = Utils.findRequiredViewAsType(source, R.id.my_other_real_name_text, "field 'my_other_real_name_text'", TextView.class);
        target.my_progress_layout = Utils.findRequiredViewAsType(source, R.id.my_progress_layout, "field 'my_progress_layout'", RelativeLayout.class);
        target.my_progress_text = Utils.findRequiredViewAsType(source, R.id.my_progress_text, "field 'my_progress_text'", TextView.class);
        target.my_certification_increment_layout = Utils.findRequiredViewAsType(source, R.id.my_certification_increment_layout, "field 'my_certification_increment_layout'", RelativeLayout.class);
        target.my_certification_increment_text = Utils.findRequiredViewAsType(source, R.id.my_certification_increment_text, "field 'my_certification_increment_text'", TextView.class);
        target.my_tools_recyclerView = Utils.findRequiredViewAsType(source, R.id.my_tools_recyclerView, "field 'my_tools_recyclerView'", RecyclerView.class);
        target.my_about_us_layout = Utils.findRequiredViewAsType(source, R.id.my_about_us_layout, "field 'my_about_us_layout'", RelativeLayout.class);
        target.my_feedback_layout = Utils.findRequiredViewAsType(source, R.id.my_feedback_layout, "field 'my_feedback_layout'", RelativeLayout.class);
        target.my_help_layout = Utils.findRequiredViewAsType(source, R.id.my_help_layout, "field 'my_help_layout'", RelativeLayout.class);
        target.my_my_service_text = Utils.findRequiredViewAsType(source, R.id.my_my_service_text, "field 'my_my_service_text'", TextView.class);
    }

    @Override
    public void unbind() {
        MainMyFragment target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views of the layout that is being
        // discarded.
        target.default_page_my = null;
        target.fragment_my_refreshLayout = null;
        target.my_setting_layout = null;
        target.my_message_layout = null;
        target.my_head_img = null;
        target.my_phone = null;
        target.my_other_real_name_layout = null;
        target.my_other_real_name_text = null;
        target.my_progress_layout = null;
        target.my_progress_text = null;
        target.my_certification_increment_layout = null;
        target.my_certification_increment_text = null;
        target.my_tools_recyclerView = null;
        target.my_about_us_layout = null;
        target.my_feedback_layout = null;
        target.my_help_layout = null;
        target.my_my_service_text = null;
    }
}
