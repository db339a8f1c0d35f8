/*
 * Three requests map onto View callback pairs: getGoodsOnlineData to the onPoint pair, getListData
 * to the onList pair, and getBankListData to the onBankList pair.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.LoanProgressBankBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;

import retrofit2.http.Body;
import retrofit2.http.Path;

public interface LoanProgressContract {
    interface View extends BaseView {
        void onPointSuccess(PointBean bean);
        void onPointError(ResponseException e);
        void onListSuccess(MainListBean bean);
        void onListError(ResponseException e);
        void onBankListSuccess(LoanProgressBankBean bean);
        void onBankListError(ResponseException e);
    }

    interface Presenter {
        /**
         * goodsId is marked as the goodsId path segment.
         */
        void getGoodsOnlineData(@Path("goodsId")String goodsId);
        /**
         * getListData and getBankListData take the same MainLoanBankNeedBean body type, yet their
         * results come back as different beans, MainListBean and LoanProgressBankBean, through
         * separate callbacks.
         */
        void getListData(@Body MainLoanBankNeedBean mainLoanBankNeedBean);
        void getBankListData(@Body MainLoanBankNeedBean mainLoanBankNeedBean);
    }
}
