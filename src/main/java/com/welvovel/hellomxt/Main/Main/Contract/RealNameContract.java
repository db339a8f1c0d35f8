/*
 * Defines the calls between a real-name screen's View and its Presenter. Each of the Presenter's
 * three requests is answered on the View by a success callback carrying a bean, or by an error
 * callback carrying a ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.RealNameBean;
import com.welvovel.hellomxt.Main.Bean.RealNameSaveNeedBean;

import retrofit2.http.Body;

public interface RealNameContract {
    /**
     * Callbacks come in success/error pairs, one pair per Presenter method and in the same order
     * as those methods.
     */
    interface View extends BaseView{
        void onRecommendSuccess(MainRecommendBean mainRecommendBean);
        void onRecommendError(ResponseException responseException);

        void onShowSuccess(RealNameBean realNameBean);
        void onShowError(ResponseException responseException);

        void onSuccess(BlankBean blankBean);
        void onError(ResponseException responseException);
    }
    interface Presenter{
        void getMainRecommendData(@Body MainRecommendNeedBean mainRecommendNeedBean);
        void getShowData();
        void getData(@Body RealNameSaveNeedBean realNameSaveNeedBean);
    }
}
