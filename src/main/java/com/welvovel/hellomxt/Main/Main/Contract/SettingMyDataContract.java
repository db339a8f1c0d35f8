/*
 * Connects three Presenter requests to paired View callbacks. A file upload is answered with a
 * FileUploadBean, an authentication lookup with an OtherRealNameBean, and a face update with a
 * BlankBean. Each request has its own error callback carrying a ResponseException.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.FileUploadBean;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;
import com.welvovel.hellomxt.Main.Bean.UpdateFaceNeedBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface SettingMyDataContract {
    interface View extends BaseView{
        void onFileSuccess(FileUploadBean fileUploadBean);
        void onFileError(ResponseException responseException);

        void onAuthenticationSuccess(OtherRealNameBean otherRealNameBean);
        void onAuthenticationError(ResponseException responseException);

        void onFaceSuccess(BlankBean blankBean);
        void onFaceError(ResponseException responseException);

    }
    interface Presenter{
        /**
         * The upload parts arrive as a map from part name to RequestBody, and dir is passed
         * separately as a query value.
         */
        void getFileData(@PartMap Map<String, RequestBody> requestBodyMap, @Query("dir") String dir);

        void getAuthenticationData();

        void getFaceData(@Body UpdateFaceNeedBean updateFaceNeedBean);
    }
}
