/*
 * Fetches the data for the main loan fragment over the network and hands each result back to its
 * view. Every public method follows the same path. It builds the ApiManager service through
 * RetrofitManager and passes that call to RequestManager.execute, together with this presenter and
 * a LoadingObserver. The observer then forwards either the parsed bean or a ResponseException to a
 * matching pair of view callbacks. No state is kept between calls, so the view may start the
 * requests in any order.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.LoanApplyOrNotBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanTabBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBankBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Main.Contract.MainLoanFragmentContract;

/**
 * Each method is named after the view callback pair it feeds, so adding an endpoint means adding a
 * matching pair to MainLoanFragmentContract.View as well.
 */
public class MainLoanFragmentPresenter extends BasePresenter<MainLoanFragmentContract.View> implements MainLoanFragmentContract.Presenter {
    /**
     * The view is stored by BasePresenter, which is also where the view and context fields used in
     * every observer below come from.
     */
    public MainLoanFragmentPresenter(MainLoanFragmentContract.View view) {
        super(view);
    }

    @Override
    public void getLoanRecommendData(MainRecommendNeedBean bean) {
        // The request bean goes to MainRecommendData unchanged. This observer is built with false,
        // false, while getBankApplyOrNotData, getData, getGoodsOnlineData and getBankData pass
        // true, true, so the two groups behave differently inside LoadingObserver.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MainRecommendData(bean),
                new LoadingObserver<MainRecommendBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MainRecommendBean result) {
                        // Success and failure each reach exactly one view method, so the view must
                        // handle both onRecommendSuccess and onRecommendError to leave no request
                        // unanswered.
                        view.onRecommendSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onRecommendError(e);
                    }
                });
    }

    @Override
    public void getRecommendBankData() {
        // Takes no arguments: MainRecommendBankData is called with nothing, and whatever it needs
        // must come from the Retrofit setup.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MainRecommendBankData(),
                new LoadingObserver<MainRecommendBankBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MainRecommendBankBean result) {
                        view.onRecommendBankSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onRecommendBankError(e);
                    }
                });
    }

    @Override
    public void getTabData() {
        // Uses the same false, false observer flags as the two recommend requests above.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MainLoanTabData(),
                new LoadingObserver<MainLoanTabBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MainLoanTabBean result) {
                        view.onTabSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onTabError(e);
                    }
                });
    }

    @Override
    public void getBankApplyOrNotData() {
        // This is the first request in this class built with true, true observer flags.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).LoanApplyOrNotData(),
                new LoadingObserver<LoanApplyOrNotBean>(context, true, true) {
                    @Override
                    protected void onSuccess(LoanApplyOrNotBean result) {
                        view.onBankApplyOrNotSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onBankApplyOrNotError(e);
                    }
                });
    }

    @Override
    public void getData(MainListNeedBean bean) {
        // Answers through the view's plain onSuccess and onError. Renaming those in the contract
        // affects this list request, not the tab or bank requests.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MainListData(bean),
                new LoadingObserver<MainListBean>(context, true, true) {
                    @Override
                    protected void onSuccess(MainListBean result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void getGoodsOnlineData(String goodsId) {
        // The goodsId string is passed straight to GoodsOnlineData without any check.
        // MainMyFragmentPresenter makes the same call and reports through the same onPointSuccess
        // and onPointError names.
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

    @Override
    public void getBankData(MainLoanBankNeedBean bean) {
        // The bank request bean is forwarded unchanged. The result arrives through onBankSuccess,
        // which is kept apart from onRecommendBankSuccess because that one carries a
        // MainRecommendBankBean.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).MainLoanBankData(bean),
                new LoadingObserver<MainLoanBankBean>(context, true, true) {
                    @Override
                    protected void onSuccess(MainLoanBankBean result) {
                        view.onBankSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onBankError(e);
                    }
                });
    }
}
