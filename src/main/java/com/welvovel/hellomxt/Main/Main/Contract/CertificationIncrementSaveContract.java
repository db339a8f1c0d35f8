/*
 * Three requests feed three View callback pairs: getShowData to the onShow pair with a
 * CertificationIncrementSaveBean, getFileData to the onFile pair with a FileUploadBean, and
 * getData to onSuccess/onError with a BlankBean.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveNeedBean;
import com.welvovel.hellomxt.Main.Bean.FileUploadBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CertificationIncrementSaveContract {
    interface View extends BaseView {
        void onShowSuccess(CertificationIncrementSaveBean bean);
        void onShowError(ResponseException e);
        void onFileSuccess(FileUploadBean bean);
        void onFileError(ResponseException e);
        void onSuccess(BlankBean bean);
        void onError(ResponseException e);
    }

    interface Presenter {
        /**
         * asset is marked as the asset path segment.
         */
        void getShowData(@Path("asset")String asset);
        /**
         * Takes multipart parts in a PartMap, keyed by part name with an OkHttp RequestBody for
         * each, plus a dir value marked as a query parameter.
         */
        void getFileData(@PartMap Map<String, RequestBody> map, @Query("dir") String dir);
        void getData(@Body CertificationIncrementSaveNeedBean certificationIncrementSaveNeedBean);
    }
}
