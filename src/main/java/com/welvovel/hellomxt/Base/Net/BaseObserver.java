/*
 * Adapts an RxJava Observer for network calls. Each emitted item is passed to onSuccess, and each
 * error is handed to the typed onError overload. The Disposable from onSubscribe is kept so owners
 * can cancel the request later.
 */
package com.welvovel.hellomxt.Base.Net;

import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *  网络请求的观察者基类，将结果分发给onSuccess / onError(ResponseException)
 */
public abstract class BaseObserver<E> implements Observer<E> {

    // 控制是否提示
    private boolean showErrorTip = true;
    private Disposable disposable;

    public BaseObserver(boolean showErrorTip) {
        this.showErrorTip = showErrorTip;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored so a caller can dispose the subscription through getDisposable, for example when
        // its screen goes away.
        disposable = d;
    }

    //  请求成功，返回数据
    protected abstract void onSuccess(E t);

    @Override
    public void onNext(E t) {
        onSuccess(t);
    }

    //  错误需已转换为ResponseException
    @Override
    public void onError(Throwable e) {
        // Any Throwable that is not a ResponseException makes this cast throw ClassCastException.
        // The stream therefore has to map errors first, for instance with ExceptionHandler.handle.
        onError((ResponseException) e);
    }

    protected abstract void onError(ResponseException e);

    @Override
    public void onComplete() {

    }

    public Disposable getDisposable() {
        return disposable;
    }
}
