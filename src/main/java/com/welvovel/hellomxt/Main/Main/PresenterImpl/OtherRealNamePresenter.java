/*
 * Fetches the user's other real-name information and passes it to the view. getData sends a
 * no-argument OtherRealNameData request through RequestManager.execute, and its LoadingObserver
 * reports either onSuccess with the bean or onError with the ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;
import com.welvovel.hellomxt.Main.Main.Contract.OtherRealNameContract;

public class OtherRealNamePresenter extends BasePresenter<OtherRealNameContract.View> implements OtherRealNameContract.Presenter {
    public OtherRealNamePresenter(OtherRealNameContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // SettingMyDataPresenter.getAuthenticationData makes this same OtherRealNameData request,
        // so changing the endpoint or OtherRealNameBean affects both screens.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).OtherRealNameData(),
                new LoadingObserver<OtherRealNameBean>(context, true, true) {
                    @Override
                    protected void onSuccess(OtherRealNameBean result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onError(e);
                    }
                });
    }
}
