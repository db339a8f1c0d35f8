/*
 * getMainRecommendData takes an int type, and onRecommendSuccess takes an int type beside its
 * MainRecommendBean, so a result can carry the type of its request; onRecommendError has no such
 * parameter.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;

import retrofit2.http.Body;

public interface MainContract {
    interface View extends BaseView {
        void onRecommendSuccess(MainRecommendBean bean,int type);
        void onRecommendError(ResponseException e);
    }

    interface Presenter {
        void getMainRecommendData(@Body MainRecommendNeedBean mainRecommendNeedBean,int type);
    }
}
