/*
 * Inflates its layout in the constructor and wires two buttons. Copy puts the name view's current
 * text on the clipboard, shows a toast and closes the dialog; close only dismisses it.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.View;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvovel.hellomxt.Main.Xiangniyou.Utils.Utils;
import com.welvovel.hellomxt.R;

/**
 * 公众号: shows the name of the official account that customer service answers on; its copy
 * button puts the name on the clipboard.
 */
public class GongZhongHao_Dialog extends Dialog {

    public GongZhongHao_Dialog(final Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xn_dialog_gzh);
        final TextView name = findViewById(R.id.xn_gzh_name);
        findViewById(R.id.xn_gzh_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so whatever is set on the name view after
                // construction is what gets copied.
                Utils.copy(activity, name.getText().toString());
                AT_Toast.AT_Toast("复制成功");
                dismiss();
            }
        });
        findViewById(R.id.xn_gzh_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
