/*
 * Seven requests each map onto one View callback pair: getTabData to the onTab pair,
 * getRecommendBankData to the onRecommendBank pair, getBankData to the onBank pair,
 * getBankApplyOrNotData to the onBankApplyOrNot pair, getLoanRecommendData to the onRecommend
 * pair, getData to onSuccess/onError, and getGoodsOnlineData to the onPoint pair.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.LoanApplyOrNotBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanTabBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBankBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;

import retrofit2.http.Body;
import retrofit2.http.Path;

public interface MainLoanFragmentContract {
    interface View extends BaseView {
        void onTabSuccess(MainLoanTabBean bean);
        void onTabError(ResponseException e);
        void onRecommendSuccess(MainRecommendBean bean);
        void onRecommendError(ResponseException e);
        void onRecommendBankSuccess(MainRecommendBankBean bean);
        void onRecommendBankError(ResponseException e);
        void onBankSuccess(MainLoanBankBean bean);
        void onBankError(ResponseException e);
        void onSuccess(MainListBean bean);
        void onError(ResponseException e);
        void onBankApplyOrNotSuccess(LoanApplyOrNotBean bean);
        void onBankApplyOrNotError(ResponseException e);
        void onPointSuccess(PointBean bean);
        void onPointError(ResponseException e);
    }

    interface Presenter {
        /**
         * getRecommendBankData, getTabData and getBankApplyOrNotData take no arguments; the other
         * requests pass either a body bean or a goodsId path value.
         */
        void getRecommendBankData();
        void getTabData();
        /**
         * The body parameter is a MainLoanBankNeedBean, and its result arrives as a
         * MainLoanBankBean through onBankSuccess.
         */
        void getBankData(@Body MainLoanBankNeedBean body);
        void getBankApplyOrNotData();
        /**
         * getLoanRecommendData sends a MainRecommendNeedBean body, but its result is delivered
         * through onRecommendSuccess, not through a callback named after the request.
         */
        void getLoanRecommendData(@Body MainRecommendNeedBean mainRecommendNeedBean);
        void getData(@Body MainListNeedBean mainListNeedBean);
        void getGoodsOnlineData(@Path("goodsId")String goodsId);
    }
}
