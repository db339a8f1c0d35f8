/*
 * Pairs one parameterless getData request with an onSuccess callback carrying an
 * ApplyLoanSubmitBean and an onError callback carrying a ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanSubmitBean;

public interface ApplyLoanSubmitContract {
    interface View extends BaseView {
        void onSuccess(ApplyLoanSubmitBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        void getData();
    }
}
