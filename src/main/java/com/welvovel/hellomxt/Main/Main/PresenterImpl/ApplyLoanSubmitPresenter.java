/*
 * Requests the loan submission data and hands it to the view. getData creates the
 * ApplyLoanSubmitData call, which takes no arguments, and passes it with this presenter to
 * RequestManager. It then sends the ApplyLoanSubmitBean to view.onSuccess or the ResponseException
 * to view.onError.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanSubmitBean;
import com.welvovel.hellomxt.Main.Main.Contract.ApplyLoanSubmitContract;

public class ApplyLoanSubmitPresenter extends BasePresenter<ApplyLoanSubmitContract.View> implements ApplyLoanSubmitContract.Presenter {

    public ApplyLoanSubmitPresenter(ApplyLoanSubmitContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // The observer is built with both flags true and the inherited context; the view it
        // reports to also comes from BasePresenter.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).ApplyLoanSubmitData(), new LoadingObserver<ApplyLoanSubmitBean>(context, true, true) {
            @Override
            protected void onSuccess(ApplyLoanSubmitBean data) {
                view.onSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onError(responseException);
            }
        });
    }
}
