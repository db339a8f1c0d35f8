/*
 * Fetches recommended items for the main screen and returns them to the view together with a
 * caller-chosen type tag. The single method builds the ApiManager call, runs it through
 * RequestManager.execute with a LoadingObserver, and forwards the bean or the ResponseException to
 * the view.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.MainContract;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {


    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getMainRecommendData(MainRecommendNeedBean bean, int type) {
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MainRecommendData(bean),
                new LoadingObserver<MainRecommendBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MainRecommendBean result) {
                        view.onRecommendSuccess(result, type);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        // The error callback receives only the exception, without type.
                        view.onRecommendError(e);
                    }
                });
    }
}
