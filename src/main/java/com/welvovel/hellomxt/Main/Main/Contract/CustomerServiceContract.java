/*
 * One parameterless getData request; its result reaches View through onSuccess with a
 * CustomerServiceBean or through onError with a ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.CustomerServiceBean;

public interface CustomerServiceContract {
    interface View extends BaseView {
        void onSuccess(CustomerServiceBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        void getData();
    }
}
