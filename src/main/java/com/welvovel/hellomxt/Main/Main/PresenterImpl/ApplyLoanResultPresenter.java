/*
 * Loads the outcome of one loan application and related data for the result screen. Each of the
 * three methods sends one ApiManager request through RequestManager with this presenter and a
 * LoadingObserver built with true, true. It then sends the bean or ResponseException to its own
 * pair of view callbacks. The methods share only the inherited context and view, so nothing here
 * requires a call order.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanResultBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Main.Contract.ApplyLoanResultContract;

public class ApplyLoanResultPresenter extends BasePresenter<ApplyLoanResultContract.View> implements ApplyLoanResultContract.Presenter {

    public ApplyLoanResultPresenter(ApplyLoanResultContract.View view) {
        super(view);
    }

    @Override
    public void getShowData(String loanId) {
        // The loanId is the only argument to ApplyLoanResultData, and the view receives the
        // ApplyLoanResultBean through onShowSuccess.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).ApplyLoanResultData(loanId), new LoadingObserver<ApplyLoanResultBean>(context, true, true) {
            @Override
            protected void onSuccess(ApplyLoanResultBean data) {
                view.onShowSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onShowError(responseException);
            }
        });
    }

    /**
     * The goodsId is sent unchanged, and the answer arrives as a PointBean at onPointSuccess.
     */
    @Override
    public void getGoodsOnlineData(String goodsId) {
        // Failures go to onPointError, kept apart from the show and list error paths.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).GoodsOnlineData(goodsId), new LoadingObserver<PointBean>(context, true, true) {
            @Override
            protected void onSuccess(PointBean data) {
                view.onPointSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onPointError(responseException);
            }
        });
    }

    @Override
    public void getListData(MainListNeedBean need) {
        // The MainListNeedBean is forwarded unchanged to MainListData, and the results use the
        // onList callbacks, so a list load never triggers the show or point callbacks.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).MainListData(need), new LoadingObserver<MainListBean>(context, true, true) {
            @Override
            protected void onSuccess(MainListBean data) {
                view.onListSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onListError(responseException);
            }
        });
    }
}
