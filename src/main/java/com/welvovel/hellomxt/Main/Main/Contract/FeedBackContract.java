/*
 * getData takes a FeedBackNeedBean marked as the request body, and View hears back through
 * onSuccess with a BlankBean or through onError with a ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.FeedBackNeedBean;

import retrofit2.http.Body;

public interface FeedBackContract {
    interface View extends BaseView {
        void onSuccess(BlankBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        void getData(@Body FeedBackNeedBean feedBackNeedBean);
    }
}
