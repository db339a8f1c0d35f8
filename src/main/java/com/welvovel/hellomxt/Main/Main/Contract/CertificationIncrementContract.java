/*
 * Declares one parameterless getData request; its outcome reaches View as onSuccess with a
 * CertificationIncrementBean or as onError with a ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementBean;

public interface CertificationIncrementContract {
    interface View extends BaseView {
        void onSuccess(CertificationIncrementBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        void getData();
    }
}
