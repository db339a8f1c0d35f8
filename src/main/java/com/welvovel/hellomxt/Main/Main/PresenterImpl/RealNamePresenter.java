/*
 * Handles the real-name screen. It loads the stored details, saves new ones and fetches
 * recommendations, each through its own request and view callback pair. Every method builds an
 * ApiManager call, runs it via RequestManager.execute with this presenter and a LoadingObserver,
 * and forwards the bean or ResponseException to the view. The three methods share no state, so the
 * view decides their order, for example showing the details before saving.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.RealNameBean;
import com.welvovel.hellomxt.Main.Bean.RealNameSaveNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.RealNameContract;

public class RealNamePresenter extends BasePresenter<RealNameContract.View> implements RealNameContract.Presenter {
    public RealNamePresenter(RealNameContract.View view) {
        super(view);
    }

    @Override
    public void getShowData() {
        // RealNameData takes no arguments. Its result goes to onShowSuccess, which keeps it apart
        // from the save result that uses the plain onSuccess.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).RealNameData(),
                new LoadingObserver<RealNameBean>(context, true, true) {
                    @Override
                    protected void onSuccess(RealNameBean result) {
                        view.onShowSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onShowError(e);
                    }
                });
    }

    @Override
    public void getData(RealNameSaveNeedBean bean) {
        // The save returns a BlankBean. The view learns of success only by onSuccess being called,
        // not from any content in the result.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).RealNameSaveData(bean),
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

    @Override
    public void getMainRecommendData(MainRecommendNeedBean bean) {
        // This request uses false, false observer flags, while the show and save requests use
        // true, true.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MainRecommendData(bean),
                new LoadingObserver<MainRecommendBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MainRecommendBean result) {
                        view.onRecommendSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onRecommendError(e);
                    }
                });
    }
}
