/*
 * Handles login for the view through two calls that the view triggers separately: getMsgData
 * requests LoginCodeData for a phone number, and getData submits the LoginNeedBean. Each call goes
 * through the shared RequestManager with its own observer and its own pair of view callbacks.
 * Nothing here ties the two calls together or enforces an order between them.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.LoginBean;
import com.welvovel.hellomxt.Main.Bean.LoginNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.LoginContract;
import com.welvovel.hellomxt.Util.GetAppInformation;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void getData(LoginNeedBean bean) {
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).LoginData(bean),
                new LoadingObserver<LoginBean>(context, true, true) {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void getMsgData(String phone) {
        // Along with the phone string, the app name is read from the context through
        // GetAppInformation at call time and sent with the request; the phone is passed on without
        // any check.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).LoginCodeData(phone, GetAppInformation.getAppName(context)),
                new LoadingObserver<BlankBean>(context, true, true) {
                    @Override
                    protected void onSuccess(BlankBean bean) {
                        // The presenter uses none of the reply's content; the BlankBean is passed
                        // to onMsgSuccess as it is.
                        view.onMsgSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onMsgError(e);
                    }
                });
    }

}
