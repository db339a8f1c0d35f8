/*
 * Pairs one parameterless getData request with two View callbacks: onSuccess receives an
 * AgreementAllBean, and onError receives a ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.AgreementAllBean;

public interface AgreementContract {
    interface View extends BaseView {
        void onSuccess(AgreementAllBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        void getData();
    }
}
