/*
 * Loads info for a fragment view. One request goes from this presenter through the shared
 * RequestManager, and an observer forwards either the MyInfoBean reply or the ResponseException
 * back to the view.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.MyInfoBean;
import com.welvovel.hellomxt.Main.Main.Contract.FalseMainMyFragmentContract;

public class FalseMainMyFragmentPresenter extends BasePresenter<FalseMainMyFragmentContract.View> implements FalseMainMyFragmentContract.Presenter {

    public FalseMainMyFragmentPresenter(FalseMainMyFragmentContract.View view) {
        super(view);
    }

    @Override
    public void getInfoData() {
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).MyInfoData(),
                new LoadingObserver<MyInfoBean>(context, false, false) {
                    @Override
                    protected void onSuccess(MyInfoBean bean) {
                        view.onInfoSuccess(bean);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        // Errors are not handled here; the view decides what to do with the
                        // ResponseException.
                        view.onInfoError(e);
                    }
                });
    }

}
