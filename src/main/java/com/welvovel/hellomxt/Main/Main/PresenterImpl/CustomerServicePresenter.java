/*
 * Loads customer service data for the view. getData sends the argument-free CustomerServiceData
 * call through RequestManager, passing this presenter and a LoadingObserver with both flags true.
 * It sends the CustomerServiceBean or ResponseException to view.onSuccess or view.onError.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.CustomerServiceBean;
import com.welvovel.hellomxt.Main.Main.Contract.CustomerServiceContract;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceContract.View> implements CustomerServiceContract.Presenter {

    public CustomerServicePresenter(CustomerServiceContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // context and view are inherited from BasePresenter, and the anonymous observer's
        // callbacks call straight through to the view.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).CustomerServiceData(), new LoadingObserver<CustomerServiceBean>(context, true, true) {
            @Override
            protected void onSuccess(CustomerServiceBean data) {
                view.onSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onError(responseException);
            }
        });
    }
}
