/*
 * Declares six presenter requests, each matched by a success and error callback pair on View.
 * getData maps to onSuccess/onError with a BlankBean, getBankData to the onBank pair, getShowData
 * to the onShow pair, getShowBottomData to the onShowBottom pair, getLocationData to the
 * onLocation pair, and getMainRecommendData to the onRecommend pair.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBankSaveBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBottomBean;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Path;

public interface ApplyLoanContract {
    interface View extends BaseView {
        void onSuccess(BlankBean bean);
        void onError(ResponseException e);
        void onBankSuccess(ApplyLoanBankSaveBean bean);
        void onBankError(ResponseException e);
        void onShowSuccess(ApplyLoanBean bean);
        void onShowError(ResponseException e);
        void onShowBottomSuccess(ApplyLoanBottomBean bean);
        void onShowBottomError(ResponseException e);
        void onLocationSuccess(MainCityBean bean);
        void onLocationError(ResponseException e);
        void onRecommendSuccess(MainRecommendBean bean);
        void onRecommendError(ResponseException e);
    }

    interface Presenter {
        void getData(@Body Map<String, Object> map);
        void getBankData(@Body Map<String, Object> map);
        void getShowData();
        /**
         * occupationTypeId is marked as the value for an occupationTypeId path segment.
         */
        void getShowBottomData(@Path("occupationTypeId")String occupationTypeId);
        void getLocationData();
        /**
         * This request and its onRecommend callback pair have the same shape as
         * getMainRecommendData in MainFragmentContract.
         */
        void getMainRecommendData(@Body MainRecommendNeedBean mainRecommendNeedBean);
    }
}
