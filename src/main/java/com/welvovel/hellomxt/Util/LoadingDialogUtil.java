/*
 * Wraps one non-cancellable loading dialog for an Activity: initLoading builds it, then
 * showLoading and hideLoading show and dismiss it.
 */
package com.welvovel.hellomxt.Util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.welvovel.hellomxt.R;

/**
 * 加载中的对话框，与LoadingObserver的对话框相同，不可取消。
 */
public class LoadingDialogUtil {

    private Activity activity;
    private AlertDialog dialog;

    public LoadingDialogUtil(Activity activity) {
        this.activity = activity;
    }

    public void initLoading() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);//此处用的自定义Style
        builder.setView(R.layout.loading);
        dialog = builder.create();
        // With cancelling off, the back key does not close it, so hideLoading is the only way to
        // remove it.
        dialog.setCancelable(false);
    }

    public void showLoading() {
        // Before initLoading has run, both show and hide do nothing, since the dialog is still
        // null.
        if (dialog != null) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
