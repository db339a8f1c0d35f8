/*
 * Loads the message list and returns it to the view. getData forwards the request bean to
 * ApiManager.MessageData. It runs the call through RequestManager.execute with a LoadingObserver
 * built with true, true, which calls either onSuccess with the MessageBean or onError with the
 * ResponseException. No state is kept between calls.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.MessageBean;
import com.welvovel.hellomxt.Main.Bean.MessageNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.MessageContract;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public void getData(MessageNeedBean bean) {
        // The MessageNeedBean is sent as-is, so any paging or filter values must already be set by
        // the view before calling.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MessageData(bean),
                new LoadingObserver<MessageBean>(context, true, true) {
                    @Override
                    protected void onSuccess(MessageBean result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }
}
