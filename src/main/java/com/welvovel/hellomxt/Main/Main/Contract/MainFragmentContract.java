/*
 * Six requests pair with six View callback pairs: getBannerData to the onBanner pair,
 * getGoodsOnlineData to the onPoint pair, getAdGoodsOnlineData to the onAdPoint pair, getData to
 * onSuccess/onError, getLocationData to the onLocation pair, and getMainRecommendData to the
 * onRecommend pair.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BannerBean;
import com.welvovel.hellomxt.Main.Bean.BannerNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;

import retrofit2.http.Body;
import retrofit2.http.Path;

public interface MainFragmentContract {
    interface View extends BaseView {
        void onBannerSuccess(BannerBean bean);
        void onBannerError(ResponseException e);
        void onPointSuccess(PointBean bean);
        void onPointError(ResponseException e);
        void onAdPointSuccess(PointBean bean);
        void onAdPointError(ResponseException e);
        void onSuccess(MainListBean bean);
        void onError(ResponseException e);
        void onLocationSuccess(MainCityBean bean);
        void onLocationError(ResponseException e);
        void onRecommendSuccess(MainRecommendBean bean);
        void onRecommendError(ResponseException e);
    }

    interface Presenter {
        /**
         * The BannerNeedBean is marked as the request body.
         */
        void getBannerData(@Body BannerNeedBean bannerNeedBean);
        /**
         * getGoodsOnlineData and getAdGoodsOnlineData have the same goodsId path signature and
         * both return a PointBean, but they report through separate callback pairs. That way a
         * point result can be told apart by the request that produced it.
         */
        void getGoodsOnlineData(@Path("goodsId")String goodsId);
        void getAdGoodsOnlineData(@Path("goodsId")String goodsId);
        void getData(@Body MainListNeedBean mainListNeedBean);
        /**
         * Takes no argument, unlike the body-based and path-based requests around it.
         */
        void getLocationData();
        void getMainRecommendData(@Body MainRecommendNeedBean mainRecommendNeedBean);
    }
}
