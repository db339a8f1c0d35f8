/*
 * Adds a presenter to the base fragment. The subclass creates it in onCreate through
 * initPresenter, and it is detached in onDestroy before the base fragment's own teardown.
 */
package com.welvovel.hellomxt.Base.Fragment;

import android.os.Bundle;

import com.welvovel.hellomxt.Base.BasePresenter;

/**
 * 作用：绑定表述层（view层）和逻辑处理层（Presenter）
 *
 *
 *  在onCreate(Bundle savedInstanceState)中进行绑定。
 */

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //绑定数据与表述层（view层）
        presenter = initPresenter();
        // The presenter is set before super.onCreate, so it is already present for anything the
        // base fragment runs from this point on.
        super.onCreate(savedInstanceState);
    }

    //初始化presenter
    protected abstract P initPresenter();

    /**
     * 表述层（view层）与逻辑层（Presenter）解绑
     * */
    @Override
    public void onDestroy() {
        // A null presenter from initPresenter is allowed; detach is skipped in that case.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
