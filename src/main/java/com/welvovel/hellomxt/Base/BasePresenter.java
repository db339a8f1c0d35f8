/*
 * Base for presenters: stores the view, derives its host Activity once in the constructor, and
 * pools every request subscription in one CompositeDisposable, which detach disposes together with
 * dropping the view.
 */
package com.welvovel.hellomxt.Base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *  BasePresenter（Presenter基类）
 *
 *  作用：持有view层和它所在的Activity（context），解绑时释放view并取消未完成的请求。
 */
public class BasePresenter<V extends BaseView> {

    protected V view;
    /**
     * The Activity of the view: the view itself for an Activity, getActivity() for a Fragment, so
     * loading dialogs can be shown on it.
     */
    protected Context context;

    private CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
        if (view instanceof Activity) {
            context = (Activity) view;
        } else if (view instanceof Fragment) {
            // getActivity() is null while the Fragment is unattached, and a view that is neither
            // type leaves context null too.
            context = ((Fragment) view).getActivity();
        }
    }

    /**
     * Requests started through RequestManager are kept here, so detach can cancel them.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 表述层（view层）与逻辑层（Presenter）解绑：a request still running is disposed, so its result
     * never reaches the dropped view.
     */
    public void detach() {
        // A disposed CompositeDisposable disposes anything added afterwards at once, so requests
        // started after detach never deliver.
        disposables.dispose();
        view = null;
    }
}
