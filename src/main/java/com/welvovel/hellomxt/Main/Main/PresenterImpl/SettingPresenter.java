/*
 * Sends the logout request from the settings screen. getData runs the LoginQuitData call through
 * RequestManager.execute with a LoadingObserver built with true, true. The observer then calls the
 * view's onSuccess with a BlankBean or its onError with the ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Main.Contract.SettingContract;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // LoginQuitData takes no arguments, and the empty BlankBean result means the view reacts
        // only to which callback fires.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).LoginQuitData(),
                new LoadingObserver<BlankBean>(context, true, true) {
                    @Override
                    protected void onSuccess(BlankBean result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }
}
