/*
 * Contract for a single request with no input: getData is answered with a BlankBean on success or
 * a ResponseException on failure.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;

public interface SettingContract {
    interface View extends BaseView{
        void onSuccess(BlankBean blankBean);
        void onError(ResponseException responseException);
    }
    interface Presenter{
        void getData();
    }
}
