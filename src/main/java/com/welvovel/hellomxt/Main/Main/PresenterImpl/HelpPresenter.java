/*
 * Fetches help data for the view, using a MainLoanBankNeedBean as the request argument. getData
 * sends HelpData through the shared RequestManager, and the observer routes a HelpBean to
 * view.onSuccess or a ResponseException to view.onError.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.HelpBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.HelpContract;

public class HelpPresenter extends BasePresenter<HelpContract.View> implements HelpContract.Presenter {

    public HelpPresenter(HelpContract.View view) {
        super(view);
    }

    @Override
    public void getData(MainLoanBankNeedBean bean) {
        // The same MainLoanBankNeedBean type also drives the loan progress list and bank requests,
        // so a change to its fields reaches those calls too.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).HelpData(bean),
                new LoadingObserver<HelpBean>(context, true, true) {
                    @Override
                    protected void onSuccess(HelpBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }

}
