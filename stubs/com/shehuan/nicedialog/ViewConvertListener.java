// Stand-in for NiceDialog's ViewConvertListener (com.shehuan.nicedialog), which no registry serves:
// the caller's hook that wires up the dialog's views once they are inflated.
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
