/*
 * Declares two requests. getShowData is keyed by a goodsId path segment and answers through the
 * onShow pair with a LoanDetailsBean. getAuthenticationData answers through the onAuthentication
 * pair with an OtherRealNameBean, the same bean that OtherRealNameContract delivers.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.LoanDetailsBean;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;

import retrofit2.http.Path;

public interface LoanDetailsContract {
    interface View extends BaseView {
         void onShowSuccess(LoanDetailsBean bean);
         void onShowError(ResponseException e);
         void onAuthenticationSuccess(OtherRealNameBean bean);
         void onAuthenticationError(ResponseException e);
    }

    interface Presenter {
         void getShowData(@Path("goodsId")String goodsId);
         void getAuthenticationData();
    }
}
