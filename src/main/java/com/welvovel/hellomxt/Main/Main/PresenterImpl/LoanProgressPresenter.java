/*
 * Drives a loan progress view through three requests that follow one pattern. Each method asks
 * RetrofitManager for an ApiManager, runs the call through RequestManager with this presenter, and
 * forwards the result or the ResponseException to its own pair of view callbacks. getListData and
 * getBankListData take the same MainLoanBankNeedBean type but call different endpoints and return
 * different beans. All three requests pass true, true to LoadingObserver.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.LoanProgressBankBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Main.Contract.LoanProgressContract;

public class LoanProgressPresenter extends BasePresenter<LoanProgressContract.View> implements LoanProgressContract.Presenter {

    public LoanProgressPresenter(LoanProgressContract.View view) {

        super(view);

    }

    @Override
    public void getGoodsOnlineData(String id) {
        // GoodsOnlineData is the same call that MainFragmentPresenter makes, and both presenters
        // report the PointBean through onPointSuccess and onPointError.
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
    public void getListData(MainLoanBankNeedBean bean) {
        // The list result is a MainListBean, the same type that MainFragmentPresenter.getData
        // returns.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).LoanProgressListData(bean),
                new LoadingObserver<MainListBean>(context, true, true) {
                    @Override
                    protected void onSuccess(MainListBean bean) {
                        view.onListSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onListError(e);
                    }
                });
    }

    @Override
    public void getBankListData(MainLoanBankNeedBean bean) {
        // Takes the same argument as getListData, but the reply is a LoanProgressBankBean
        // delivered to the bank list callbacks; callers can send either request or both.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).LoanProgressBankData(bean),
                new LoadingObserver<LoanProgressBankBean>(context, true, true) {
                    @Override
                    protected void onSuccess(LoanProgressBankBean bean) {
                        view.onBankListSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onBankListError(e);
                    }
                });
    }

}
