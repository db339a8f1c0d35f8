/*
 * Declares two requests. getMsgData sends a tel value as a path segment and answers with
 * onMsgSuccess carrying a BlankBean. getData sends a LoginNeedBean body and answers with onSuccess
 * carrying a LoginBean.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.LoginBean;
import com.welvovel.hellomxt.Main.Bean.LoginNeedBean;

import retrofit2.http.Body;
import retrofit2.http.Path;

public interface LoginContract {
    interface View extends BaseView {
        void onSuccess(LoginBean bean);
        void onError(ResponseException e);
        void onMsgSuccess(BlankBean bean);
        void onMsgError(ResponseException e);
    }

    interface Presenter {
        void getData(@Body LoginNeedBean loginNeedBean);
        void getMsgData(@Path("tel")String tel);
    }
}
