/*
 * Fetches one help entry by its id. getData asks RetrofitManager for an ApiManager and starts
 * HelpDetailsData through RequestManager with this presenter. An observer then passes the
 * HelpDetailsBean or the ResponseException to the view's onSuccess or onError.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.HelpDetailsBean;
import com.welvovel.hellomxt.Main.Main.Contract.HelpDetailsContract;

public class HelpDetailsPresenter extends BasePresenter<HelpDetailsContract.View> implements HelpDetailsContract.Presenter {

    public HelpDetailsPresenter(HelpDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getData(String id) {
        // The id string goes straight into HelpDetailsData with no check, so a null or empty id
        // reaches the API call unchanged.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).HelpDetailsData(id),
                new LoadingObserver<HelpDetailsBean>(context, true, true) {
                    @Override
                    protected void onSuccess(HelpDetailsBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }

}
