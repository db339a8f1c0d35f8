/*
 * Four presenter requests pair with View callbacks: getCityData with the onCity pair, getHotData
 * with the onHot pair, getUpdateCityData with the onUpdateCity pair returning a MainCityBean, and
 * getAgainData with the onAgain pair.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.AgainLocationBean;
import com.welvovel.hellomxt.Main.Bean.AgainLocationNeedBean;
import com.welvovel.hellomxt.Main.Bean.CityBean;
import com.welvovel.hellomxt.Main.Bean.CityHotBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;

import retrofit2.http.Body;
import retrofit2.http.Path;

public interface CityPickContract {
    interface View extends BaseView {
        void onCitySuccess(CityBean bean);
        void onCityError(ResponseException e);
        void onHotSuccess(CityHotBean bean);
        void onHotError(ResponseException e);
        void onUpdateCitySuccess(MainCityBean bean);
        void onUpdateCityError(ResponseException e);
        void onAgainSuccess(AgainLocationBean bean);
        void onAgainError(ResponseException e);
    }

    interface Presenter {
        void getCityData();
        void getHotData();
        /**
         * cityId is marked as the cityId path segment, so the chosen city travels in the URL
         * rather than in a body.
         */
        void getUpdateCityData(@Path("cityId")String cityId);
        /**
         * The AgainLocationNeedBean is marked as the request body.
         */
        void getAgainData(@Body AgainLocationNeedBean againLocationNeedBean);
    }
}
