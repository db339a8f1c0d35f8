/*
 * Three requests pair with View callbacks: getInfoData with the onInfo pair and a MyInfoBean,
 * getToolsData with the onTools pair and a MyToolsBean, whose list items MyToolsAdapter renders,
 * and getGoodsOnlineData with the onPoint pair.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.MyInfoBean;
import com.welvovel.hellomxt.Main.Bean.MyToolsBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;

import retrofit2.http.Path;

public interface MainMyFragmentContract {
    interface View extends BaseView {
        void onInfoSuccess(MyInfoBean bean);
        void onInfoError(ResponseException e);
        void onToolsSuccess(MyToolsBean bean);
        void onToolsError(ResponseException e);
        void onPointSuccess(PointBean bean);
        void onPointError(ResponseException e);
    }

    interface Presenter {
        void getInfoData();
        void getToolsData();
        /**
         * goodsId is marked as the goodsId path segment.
         */
        void getGoodsOnlineData(@Path("goodsId")String goodsId);
    }
}
