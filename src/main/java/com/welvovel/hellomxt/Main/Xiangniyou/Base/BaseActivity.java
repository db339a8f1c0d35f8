/*
 * Teardown in onDestroy runs in the reverse order of setup: it closes any dialog still showing,
 * clears the ButterKnife bindings and only then hands on to super. Subclasses show and hide the
 * shared loading dialog through ShowLoadDialog and DismissLoadDialog, and both tolerate repeated
 * calls.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvovel.hellomxt.Main.Xiangniyou.View.GongZhongHao_Dialog;
import com.welvovel.hellomxt.Main.Xiangniyou.View.LoadDialog;

/**
 * Base activity of the shop screens: sets the layout from getLayoutId, binds it with ButterKnife,
 * creates the loading and official-account dialogs and then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Returned by bind in onCreate and used once in onDestroy to clear the bound fields.
     */
    private Unbinder mUnbinder;

    /**
     * 蒙版的dialog
     */
    public LoadDialog loadDialog;
    public GongZhongHao_Dialog gzh_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to come before initView so that subclasses find their bound fields set.
        mUnbinder = ButterKnife.bind(this);
        // Created before initView so that a subclass can already show these dialogs while it sets
        // up.
        loadDialog = new LoadDialog(this);
        gzh_dialog = new GongZhongHao_Dialog(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // A dialog still open when the activity goes would leak its window.
        DismissLoadDialog();
        if (gzh_dialog != null && gzh_dialog.isShowing()) {
            gzh_dialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Layout resource set as the content view; called once, early in onCreate.
     */
    public abstract int getLayoutId();

    /**
     * Called once at the end of onCreate, when the layout is set, the views are bound and the
     * dialogs exist.
     */
    public abstract void initView();

    /**
     * 显示dialog. A second call while it shows changes nothing.
     */
    public void ShowLoadDialog() {
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * 关闭dialog. Does nothing when no dialog is showing.
     */
    public void DismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * 隐藏输入法
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
