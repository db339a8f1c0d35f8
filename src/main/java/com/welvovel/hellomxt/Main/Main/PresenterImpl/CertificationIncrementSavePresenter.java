/*
 * Supports a screen that loads an asset's details, uploads files and saves picture data for that
 * asset. getShowData fetches by asset code, getFileData uploads multipart parts, and getData posts
 * a CertificationIncrementSaveNeedBean. Each sends one ApiManager request through RequestManager
 * with this presenter, using a LoadingObserver built with true, true, and reports to its own view
 * callbacks. The presenter keeps no upload result itself, so any link between an upload and the
 * later save has to reach getData through the need bean the caller fills in.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveNeedBean;
import com.welvovel.hellomxt.Main.Bean.FileUploadBean;
import com.welvovel.hellomxt.Main.Main.Contract.CertificationIncrementSaveContract;

import java.util.Map;

import okhttp3.RequestBody;

public class CertificationIncrementSavePresenter extends BasePresenter<CertificationIncrementSaveContract.View> implements CertificationIncrementSaveContract.Presenter {

    public CertificationIncrementSavePresenter(CertificationIncrementSaveContract.View view) {
        super(view);
    }

    @Override
    public void getShowData(String assetCode) {
        // The assetCode is the only argument, and results come back through onShowSuccess and
        // onShowError.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).CertificationIncrementSaveData(assetCode), new LoadingObserver<CertificationIncrementSaveBean>(context, true, true) {
            @Override
            protected void onSuccess(CertificationIncrementSaveBean data) {
                view.onShowSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onShowError(responseException);
            }
        });
    }

    /**
     * The multipart parts in maps and dir go to the upload call unchanged; this
     * presenter neither builds nor checks them.
     */
    @Override
    public void getFileData(Map<String, RequestBody> maps, String dir) {
        // The upload goes through FileUploadEncodeData, and the FileUploadBean answer reaches
        // onFileSuccess, separate from the save result.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).FileUploadEncodeData(maps, dir), new LoadingObserver<FileUploadBean>(context, true, true) {
            @Override
            protected void onSuccess(FileUploadBean data) {
                view.onFileSuccess(data);
            }

            @Override
            protected void onError(ResponseException responseException) {
                view.onFileError(responseException);
            }
        });
    }

    @Override
    public void getData(CertificationIncrementSaveNeedBean need) {
        // The need bean is sent to updateUserAssetPicData, and the BlankBean returned on success
        // goes to the generic onSuccess.
        RequestManager.getInstance().execute(this, RetrofitManager.getInstance(context).create(ApiManager.class).updateUserAssetPicData(need), new LoadingObserver<BlankBean>(context, true, true) {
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
}
