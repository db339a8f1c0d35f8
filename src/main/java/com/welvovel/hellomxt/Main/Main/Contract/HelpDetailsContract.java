/*
 * The result of getData reaches View as onSuccess with a HelpDetailsBean or as onError with a
 * ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.HelpDetailsBean;

import retrofit2.http.Body;
import retrofit2.http.Path;

public interface HelpDetailsContract {
    interface View extends BaseView {
        void onSuccess(HelpDetailsBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        /**
         * id carries two Retrofit marks, one naming it as the request body and one as the id path
         * segment.
         */
        void getData(@Body @Path("id")String id);
    }
}
