/*
 * Loads the "my" fragment's user info, tool list and goods data, and routes each response to a
 * dedicated pair of view callbacks. Each method sends one ApiManager call through
 * RequestManager.execute with this presenter and a LoadingObserver. The observer calls the view's
 * success method with the bean, or its error method with the ResponseException. Nothing is cached,
 * and the calls do not depend on one another.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.MyInfoBean;
import com.welvovel.hellomxt.Main.Bean.MyToolsBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Main.Contract.MainMyFragmentContract;

public class MainMyFragmentPresenter extends BasePresenter<MainMyFragmentContract.View> implements MainMyFragmentContract.Presenter {
    /**
     * The view given here is kept by BasePresenter and receives every callback below.
     */
    public MainMyFragmentPresenter(MainMyFragmentContract.View view) {
        super(view);
    }

    @Override
    public void getInfoData() {
        // MyInfoData takes no arguments. This observer uses false, false flags, unlike the true,
        // true ones in getToolsData and getGoodsOnlineData.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MyInfoData(),
                new LoadingObserver<MyInfoBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MyInfoBean result) {
                        view.onInfoSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onInfoError(e);
                    }
                });
    }

    @Override
    public void getToolsData() {
        // The tools response goes only to onToolsSuccess or onToolsError and never touches the
        // info callbacks.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MyToolsData(),
                new LoadingObserver<MyToolsBean>(context, true, true) {
                    @Override
                    protected void onSuccess(MyToolsBean result) {
                        view.onToolsSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onToolsError(e);
                    }
                });
    }

    @Override
    public void getGoodsOnlineData(String goodsId) {
        // This is the same GoodsOnlineData request as in MainLoanFragmentPresenter, so a change to
        // its endpoint or bean affects both fragments.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).GoodsOnlineData(goodsId),
                new LoadingObserver<PointBean>(context, true, true) {
                    @Override
                    protected void onSuccess(PointBean result) {
                        view.onPointSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onPointError(e);
                    }
                });
    }
}
