/*
 * Adds a presenter to the base activity. The subclass creates it through initPresenter when the
 * activity is created, and it is detached when the activity is destroyed, before the base teardown
 * unbinds views.
 */
package com.welvovel.hellomxt.Base.Activity;

import android.os.Bundle;

import com.welvovel.hellomxt.Base.BasePresenter;

/**
 * 作用：绑定表述层（view层）和逻辑处理层（Presenter）
 */

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //绑定数据与表述层（view层）
        presenter = initPresenter();
        // The presenter is assigned before super.onCreate, so it already exists when BaseActivity
        // calls initData, initView and loadData.
        super.onCreate(savedInstanceState);
    }

    /**
     * 表述层（view层）与逻辑层（Presenter）解绑
     * */
    @Override
    protected void onDestroy() {
        // initPresenter may return null, so detach is called only when a presenter exists.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    protected abstract P initPresenter();
}
