/*
 * getData sends a MessageNeedBean as the request body; View receives a MessageBean through
 * onSuccess or a ResponseException through onError.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.MessageBean;
import com.welvovel.hellomxt.Main.Bean.MessageNeedBean;

import retrofit2.http.Body;

public interface MessageContract {
    interface View extends BaseView {
        void onSuccess(MessageBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        void getData(@Body MessageNeedBean messageNeedBean);
    }
}
