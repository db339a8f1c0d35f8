// Stand-in for NiceDialog's ViewHolder (com.shehuan.nicedialog), which no registry serves: holds
// the dialog's inflated layout.
package com.shehuan.nicedialog;

import android.view.View;

/**
 * Unlike NiceDialog's ViewHolder, this one has no getView or setters by id.
 */
public class ViewHolder {
    private final View convertView;

    private ViewHolder(View view) {
        this.convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    public View getConvertView() {
        return convertView;
    }
}
