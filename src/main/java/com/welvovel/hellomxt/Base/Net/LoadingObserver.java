/*
 * Extends the network observer with an optional modal loading dialog. The dialog is built in the
 * constructor when loading is requested, shown on subscribe, and dismissed before the first onNext
 * or onError is delivered. After dismissal the dialog reference is cleared, so one instance shows
 * its dialog at most once.
 */
package com.welvovel.hellomxt.Base.Net;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.welvovel.hellomxt.R;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 *   设置加载中的对话框。
 *
 * */
public abstract class LoadingObserver<E> extends BaseObserver<E> {

    /**
     * Held weakly so a pending request does not keep the screen's Context alive.
     */
    private WeakReference<Context> wrContext;
    private AlertDialog.Builder alterDiaglog;
    private AlertDialog dialog;

    public LoadingObserver(Context context, boolean loading, boolean showErrorTip) {
        super(showErrorTip);
        // When loading is false, no context is kept and dialog stays null, so showLoading and
        // hideLoading do nothing.
        if (loading) {
            wrContext = new WeakReference<>(context);
            initLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is shown before the subscription is stored, so it appears as soon as the
        // request starts.
        showLoading();
        super.onSubscribe(d);
    }

    @Override
    public void onNext(E t) {
        // The dialog is hidden before onSuccess runs, so subclass handlers already see the screen
        // without it.
        hideLoading();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is hidden before the error is cast and dispatched, so it closes even if the
        // cast in BaseObserver throws.
        hideLoading();
        super.onError(e);
    }

    private void initLoading() {
        // wrContext.get() is read right after the reference is created in the constructor, so the
        // context is still present here.
        alterDiaglog = new AlertDialog.Builder(wrContext.get(), R.style.MyDialog);//此处用的自定义Style
        alterDiaglog.setView(R.layout.loading);
        dialog = alterDiaglog.create();
        // With cancelable false, the back key and outside taps do not close the dialog; only
        // hideLoading does.
        dialog.setCancelable(false);
    }

    private void showLoading() {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the search key. Every other key falls through to
                    // default handling, which, with the dialog non-cancelable, leaves the dialog
                    // open.
                    return keyCode == KeyEvent.KEYCODE_SEARCH;
                }
            });
            dialog.show();
        }
    }

    private void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second hide a no-op, and a later onSubscribe will not
            // show the dialog again.
            dialog = null;
        }
    }
}
