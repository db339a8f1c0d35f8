/*
 * Backs a loan details view with two independent requests: getShowData loads the details for one
 * id, and getAuthenticationData loads an OtherRealNameBean. Each request goes through the shared
 * RequestManager with its own observer and reports to its own success and error callbacks on the
 * view. Nothing here ties the two calls together or orders them.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.LoanDetailsBean;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;
import com.welvovel.hellomxt.Main.Main.Contract.LoanDetailsContract;

public class LoanDetailsPresenter extends BasePresenter<LoanDetailsContract.View> implements LoanDetailsContract.Presenter {

    public LoanDetailsPresenter(LoanDetailsContract.View view) {

        super(view);
    }

    @Override
    public void getShowData(String id) {
        // Results of this request reach only onShowSuccess or onShowError, which keeps them apart
        // from the authentication callbacks.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).LoanDetailsData(id),
                new LoadingObserver<LoanDetailsBean>(context, true, true) {
                    @Override
                    protected void onSuccess(LoanDetailsBean bean) {
                        view.onShowSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onShowError(e);
                    }
                });
    }

    @Override
    public void getAuthenticationData() {
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).OtherRealNameData(),
                new LoadingObserver<OtherRealNameBean>(context, false, false) {
                    @Override
                    protected void onSuccess(OtherRealNameBean bean) {
                        view.onAuthenticationSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onAuthenticationError(e);
                    }
                });
    }

}
