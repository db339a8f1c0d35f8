/*
 * Three presenter requests map onto three View callback pairs: getShowData to the onShow pair,
 * getListData to the onList pair, and getGoodsOnlineData to the onPoint pair. The last is the only
 * pair whose name differs from its request's name.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanResultBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;

import retrofit2.http.Body;
import retrofit2.http.Path;

public interface ApplyLoanResultContract {
    interface View extends BaseView {
        void onShowSuccess(ApplyLoanResultBean bean);
        void onShowError(ResponseException e);
        void onListSuccess(MainListBean bean);
        void onListError(ResponseException e);
        void onPointSuccess(PointBean bean);
        void onPointError(ResponseException e);
    }

    interface Presenter {
        /**
         * id is marked as the id path segment of the request.
         */
        void getShowData(@Path("id")String id);
        void getListData(@Body MainListNeedBean mainListNeedBean);
        void getGoodsOnlineData(@Path("goodsId")String goodsId);
    }
}
