/*
 * Sends a feedback submission and reports the outcome to the view. getData builds the request from
 * the caller's FeedBackNeedBean and hands it, with an observer, to the shared RequestManager. The
 * observer forwards the BlankBean reply to view.onSuccess or the ResponseException to
 * view.onError.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.FeedBackNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.FeedBackContract;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    public FeedBackPresenter(FeedBackContract.View view) {
        super(view);
    }

    @Override
    public void getData(FeedBackNeedBean bean) {
        // The bean goes to FeedbackData as given; nothing here checks it for null or for empty
        // fields.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).FeedbackData(bean),
                new LoadingObserver<BlankBean>(context, true, true) {
                    @Override
                    protected void onSuccess(BlankBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }

}
