/*
 * Drives the loan application screen with six independent requests that all follow one pattern.
 * Each builds its ApiManager call from the Retrofit instance for context, passes it with this
 * presenter to RequestManager, and sends the result to a matching success or error method on the
 * view. The methods share no state besides the inherited context and view, and nothing here fixes
 * an order among them. The location and recommendation requests build their LoadingObserver with
 * false, false, while the show, bottom and two save requests use true, true.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBankSaveBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBottomBean;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.ApplyLoanContract;

import java.util.Map;

public class ApplyLoanPresenter extends BasePresenter<ApplyLoanContract.View> implements ApplyLoanContract.Presenter {

    public ApplyLoanPresenter(ApplyLoanContract.View view) {
        super(view);
    }

    @Override
    public void getLocationData() {
        // This city lookup and the recommendation request below are the ones here whose observer
        // flags are both false; the result goes to onLocationSuccess or onLocationError.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).MainCityData(), new LoadingObserver<MainCityBean>(context, false, false) {
            @Override
            protected void onSuccess(MainCityBean data) {
                view.onLocationSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onLocationError(responseException);
            }
        });
    }

    @Override
    public void getShowData() {
        // The call takes no arguments, and its result lands in onShowSuccess with failures in
        // onShowError, separate from the bottom-section callbacks so the view can tell the two
        // loads apart.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).ApplyLoanData(), new LoadingObserver<ApplyLoanBean>(context, true, true) {
            @Override
            protected void onSuccess(ApplyLoanBean data) {
                view.onShowSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onShowError(responseException);
            }
        });
    }

    /**
     * occupationTypeId is sent as given; nothing here checks it for null or empty.
     */
    @Override
    public void getShowBottomData(String occupationTypeId) {
        // The id is the request's only argument, so the bottom data follows whatever occupation
        // type the caller picked, and the results use their own onShowBottom callbacks.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).ApplyLoanBottomData(occupationTypeId), new LoadingObserver<ApplyLoanBottomBean>(context, true, true) {
            @Override
            protected void onSuccess(ApplyLoanBottomBean data) {
                view.onShowBottomSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onShowBottomError(responseException);
            }
        });
    }

    @Override
    public void getData(Map<String, Object> map) {
        // The map goes to ApplyLoanSaveData as the caller built it; a successful save yields a
        // BlankBean, which goes to the generic onSuccess rather than to a save-specific callback.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).ApplyLoanSaveData(map), new LoadingObserver<BlankBean>(context, true, true) {
            @Override
            protected void onSuccess(BlankBean data) {
                view.onSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onError(responseException);
            }
        });
    }

    @Override
    public void getBankData(Map<String, Object> map) {
        // Follows the same map-in, result-out flow as getData but against the bank save endpoint,
        // whose ApplyLoanBankSaveBean answer reaches onBankSuccess; neither save call reads the
        // other's result.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).ApplyLoanBankSaveData(map), new LoadingObserver<ApplyLoanBankSaveBean>(context, true, true) {
            @Override
            protected void onSuccess(ApplyLoanBankSaveBean data) {
                view.onBankSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onBankError(responseException);
            }
        });
    }

    @Override
    public void getMainRecommendData(MainRecommendNeedBean need) {
        // The MainRecommendNeedBean is passed whole to MainRecommendData, and like the location
        // lookup this observer uses false, false for its two flags.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).MainRecommendData(need), new LoadingObserver<MainRecommendBean>(context, false, false) {
            @Override
            protected void onSuccess(MainRecommendBean data) {
                view.onRecommendSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onRecommendError(responseException);
            }
        });
    }
}
