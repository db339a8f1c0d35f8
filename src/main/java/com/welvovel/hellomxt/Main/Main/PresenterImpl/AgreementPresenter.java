/*
 * Fetches the agreement list for the running app and forwards the result to the contract's view.
 * getData builds the API call with the app name read from context. It hands that call to
 * RequestManager together with this presenter, and sends the outcome to view.onSuccess or
 * view.onError.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.AgreementAllBean;
import com.welvovel.hellomxt.Main.Main.Contract.AgreementContract;
import com.welvovel.hellomxt.Util.GetAppInformation;

public class AgreementPresenter extends BasePresenter<AgreementContract.View> implements AgreementContract.Presenter {

    public AgreementPresenter(AgreementContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // The app name from GetAppInformation is the request's only argument, and both context and
        // view come from BasePresenter.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).AgreementListData(GetAppInformation.getAppName(context)), new LoadingObserver<AgreementAllBean>(context, true, true) {
            @Override
            protected void onSuccess(AgreementAllBean data) {
                view.onSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onError(responseException);
            }
        });
    }
}
