/*
 * getData takes a MainLoanBankNeedBean as its request body, the same bean type
 * LoanProgressContract uses. View receives a HelpBean through onSuccess or a ResponseException
 * through onError.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.HelpBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;

import retrofit2.http.Body;

public interface HelpContract {
    interface View extends BaseView {
        void onSuccess(HelpBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        void getData(@Body MainLoanBankNeedBean mainLoanBankNeedBean);
    }
}
