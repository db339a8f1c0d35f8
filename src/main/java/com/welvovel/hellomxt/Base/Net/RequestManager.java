/*
 * Turns every API Observable into one RxJava chain and forwards its events to a BaseObserver.
 * Conversion runs inside map, before onErrorResumeNext, so conversion failures also pass through
 * ExceptionHandler; both steps sit before the switch to the main thread, and only the observer
 * callbacks run there. The subscription is handed to the presenter, which cancels it on detach.
 */
package com.welvovel.hellomxt.Base.Net;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.BaseResponse;
import com.welvovel.hellomxt.Base.Net.Convert.ResponseConvert;
import com.welvovel.hellomxt.Base.Net.Exception.ExceptionHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 *  网络请求管理（单例）
 *
 *  作用：请求在io线程执行，结果在主线程回调；BaseResponse经ResponseConvert转为data，
 *  所有错误经ExceptionHandler转为ResponseException，订阅交给presenter管理（presenter可为null）。
 */
public class RequestManager {

    /**
     * Holder idiom: JVM class initialization creates INSTANCE once, on the first getInstance()
     * call, with no locking here.
     */
    private static class SingletonHolder {
        private static final RequestManager INSTANCE = new RequestManager();
    }

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> void execute(final BasePresenter presenter, Observable<BaseResponse<T>> observable, final BaseObserver<T> observer) {
        final ResponseConvert<T> convert = new ResponseConvert<>();
        observable
                // RxJava 2 carries no null item, so the data travels in a Data box: a reply whose
                // data is null (BlankBean endpoints) still reaches onSuccess, with null.
                .map(new Function<BaseResponse<T>, Data<T>>() {
                    @Override
                    public Data<T> apply(BaseResponse<T> response) {
                        // Anything convert.apply throws fails the stream here and is then mapped
                        // by ExceptionHandler in the next step.
                        return new Data<>(convert.apply(response));
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<Data<T>>>() {
                    @Override
                    public ObservableSource<Data<T>> apply(Throwable throwable) {
                        // The error is replaced, not swallowed: the observer still gets exactly
                        // one onError, now carrying the handled Throwable.
                        return Observable.error(ExceptionHandler.handle(throwable));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Data<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                        // With a null presenter the request outlives any view; an already detached
                        // presenter disposes d immediately on add.
                        if (presenter != null) {
                            presenter.addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(Data<T> data) {
                        // Unboxed here, so observer.onNext may receive null.
                        observer.onNext(data.value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * Non-null carrier for data that may be null; used only inside execute.
     */
    private static class Data<T> {
        final T value;

        Data(T value) {
            this.value = value;
        }
    }
}
