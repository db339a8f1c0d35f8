/*
 * Serves the main fragment with six independent requests: location (MainCityData), banner,
 * recommendations, the main list, and two GoodsOnline calls, one for a regular item id and one for
 * an ad item id. Each method asks RetrofitManager for an ApiManager, runs the call through
 * RequestManager with this presenter, and gives the result or the ResponseException to its own
 * pair of view callbacks. The first three requests pass false, false to LoadingObserver, and the
 * last three pass true, true. Nothing here orders the calls, so their replies can arrive in any
 * order.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BannerBean;
import com.welvovel.hellomxt.Main.Bean.BannerNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Main.Contract.MainFragmentContract;

public class MainFragmentPresenter extends BasePresenter<MainFragmentContract.View> implements MainFragmentContract.Presenter {

    public MainFragmentPresenter(MainFragmentContract.View view) {
        super(view);
    }


    @Override
    public void getLocationData() {
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).MainCityData(),
                new LoadingObserver<MainCityBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MainCityBean bean) {
                        view.onLocationSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onLocationError(e);
                    }
                });
    }

    @Override
    public void getBannerData(BannerNeedBean bean) {
        // The BannerNeedBean passes through unchanged, and the reply reaches only onBannerSuccess
        // or onBannerError.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).MainBannerData(bean),
                new LoadingObserver<BannerBean>(context, false, false) {
                    @Override
                    protected void onSuccess(BannerBean bean) {
                        view.onBannerSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onBannerError(e);
                    }
                });
    }

    @Override
    public void getMainRecommendData(MainRecommendNeedBean bean) {
        // Recommendations use their own request and reply types, separate from the main list that
        // getData loads.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).MainRecommendData(bean),
                new LoadingObserver<MainRecommendBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MainRecommendBean bean) {
                        view.onRecommendSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onRecommendError(e);
                    }
                });
    }

    @Override
    public void getData(MainListNeedBean bean) {
        // The main list result is a MainListBean, the same type that
        // LoanProgressPresenter.getListData returns, but here it goes to the view's onSuccess and
        // onError.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).MainListData(bean),
                new LoadingObserver<MainListBean>(context, true, true) {
                    @Override
                    protected void onSuccess(MainListBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void getGoodsOnlineData(String id) {
        // Both GoodsOnline methods turn an item id into a PointBean. This one calls
        // GoodsOnlineData and reports to onPointSuccess, as LoanProgressPresenter does.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).GoodsOnlineData(id),
                new LoadingObserver<PointBean>(context, true, true) {
                    @Override
                    protected void onSuccess(PointBean bean) {
                        view.onPointSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onPointError(e);
                    }
                });
    }

    @Override
    public void getAdGoodsOnlineData(String id) {
        // The ad variant calls AdGoodsOnlineData with the same kind of id but reports to
        // onAdPointSuccess and onAdPointError, so the view can tell an ad reply from a regular one
        // even when both requests are running.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).AdGoodsOnlineData(id),
                new LoadingObserver<PointBean>(context, true, true) {
                    @Override
                    protected void onSuccess(PointBean bean) {
                        view.onAdPointSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onAdPointError(e);
                    }
                });
    }

}
