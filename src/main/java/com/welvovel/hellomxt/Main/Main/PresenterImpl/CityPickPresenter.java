/*
 * Backs a city picker with four independent requests: a repeated location lookup, hot cities, the
 * full city list and a city update. Each builds its ApiManager call from the Retrofit instance for
 * context and runs it through RequestManager with this presenter. It then sends the bean or
 * ResponseException to a dedicated pair of view callbacks. The repeated lookup and hot-city
 * requests build their LoadingObserver with false, true, while the full list and the update use
 * true, true.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.AgainLocationBean;
import com.welvovel.hellomxt.Main.Bean.AgainLocationNeedBean;
import com.welvovel.hellomxt.Main.Bean.CityBean;
import com.welvovel.hellomxt.Main.Bean.CityHotBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Main.Contract.CityPickContract;

public class CityPickPresenter extends BasePresenter<CityPickContract.View> implements CityPickContract.Presenter {

    public CityPickPresenter(CityPickContract.View view) {
        super(view);
    }

    @Override
    public void getAgainData(AgainLocationNeedBean need) {
        // The AgainLocationNeedBean is passed whole to AgainLocationData, and results go to
        // onAgainSuccess or onAgainError.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).AgainLocationData(need), new LoadingObserver<AgainLocationBean>(context, false, true) {
            @Override
            protected void onSuccess(AgainLocationBean data) {
                view.onAgainSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onAgainError(responseException);
            }
        });
    }

    @Override
    public void getHotData() {
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).CityHotData(), new LoadingObserver<CityHotBean>(context, false, true) {
            @Override
            protected void onSuccess(CityHotBean data) {
                view.onHotSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onHotError(responseException);
            }
        });
    }

    @Override
    public void getCityData() {
        // The full city list call takes no arguments and uses true for both observer flags, unlike
        // the hot-city request above.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).CityData(), new LoadingObserver<CityBean>(context, true, true) {
            @Override
            protected void onSuccess(CityBean data) {
                view.onCitySuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onCityError(responseException);
            }
        });
    }

    @Override
    public void getUpdateCityData(String city_code) {
        // The city_code is sent unchanged to UpdateCityData, whose answer is a MainCityBean, the
        // same type the loan screen's location lookup returns; it reaches onUpdateCitySuccess.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).UpdateCityData(city_code), new LoadingObserver<MainCityBean>(context, true, true) {
            @Override
            protected void onSuccess(MainCityBean data) {
                view.onUpdateCitySuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onUpdateCityError(responseException);
            }
        });
    }
}
