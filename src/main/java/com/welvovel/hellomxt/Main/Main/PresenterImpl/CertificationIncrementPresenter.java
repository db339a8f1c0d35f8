/*
 * Fetches the certification increment data for the view. getData sends the argument-free
 * CertificationIncrementData call through RequestManager with this presenter as the first
 * argument. It sends the answer to view.onSuccess or, on a ResponseException, to view.onError.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementBean;
import com.welvovel.hellomxt.Main.Main.Contract.CertificationIncrementContract;

public class CertificationIncrementPresenter extends BasePresenter<CertificationIncrementContract.View> implements CertificationIncrementContract.Presenter {

    public CertificationIncrementPresenter(CertificationIncrementContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // Both LoadingObserver flags are true here, as in the other form-loading presenters, and
        // the callbacks run against the view held by BasePresenter.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).CertificationIncrementData(), new LoadingObserver<CertificationIncrementBean>(context, true, true) {
            @Override
            protected void onSuccess(CertificationIncrementBean data) {
                view.onSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onError(responseException);
            }
        });
    }
}
