/*
 * One parameterless getData request, answered by onError or by onSuccess with an
 * OtherRealNameBean, the same type that LoanDetailsContract's onAuthenticationSuccess receives.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;

public interface OtherRealNameContract {
    interface View extends BaseView {
        void onSuccess(OtherRealNameBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        void getData();
    }
}
