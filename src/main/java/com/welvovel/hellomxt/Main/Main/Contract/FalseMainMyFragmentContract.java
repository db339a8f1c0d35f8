/*
 * One getInfoData request is paired with onInfoSuccess, which receives a MyInfoBean, and
 * onInfoError, which receives a ResponseException; MainMyFragmentContract declares the same pair.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.MyInfoBean;

public interface FalseMainMyFragmentContract {
    interface View extends BaseView {
        void onInfoSuccess(MyInfoBean bean);
        void onInfoError(ResponseException e);
    }

    interface Presenter {
        void getInfoData();
    }
}
