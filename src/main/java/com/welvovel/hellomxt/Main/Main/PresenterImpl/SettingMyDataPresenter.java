/*
 * Drives the profile settings screen. It uploads files, updates the face image and reads the
 * authentication details. Each method sends one ApiManager call through RequestManager.execute
 * with this presenter and a LoadingObserver built with true, true, and passes the bean or the
 * ResponseException to its own view callbacks. The methods keep no shared state, so getFaceData
 * needs no upload result from this class and takes whatever the view puts in the
 * UpdateFaceNeedBean.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Base.Net.LoadingObserver;
import com.welvovel.hellomxt.Base.Net.RequestManager;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.FileUploadBean;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;
import com.welvovel.hellomxt.Main.Bean.UpdateFaceNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.SettingMyDataContract;

import java.util.Map;

import okhttp3.RequestBody;

public class SettingMyDataPresenter extends BasePresenter<SettingMyDataContract.View> implements SettingMyDataContract.Presenter {
    public SettingMyDataPresenter(SettingMyDataContract.View view) {
        super(view);
    }

    @Override
    public void getFileData(Map<String, RequestBody> parts, String dir) {
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).FileUploadData(parts, dir),
                new LoadingObserver<FileUploadBean>(context, true, true) {
                    @Override
                    protected void onSuccess(FileUploadBean result) {
                        view.onFileSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onFileError(e);
                    }
                });
    }

    @Override
    public void getFaceData(UpdateFaceNeedBean bean) {
        // The face update returns a BlankBean, so onFaceSuccess signals completion rather than
        // carrying data.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).updateFaceData(bean),
                new LoadingObserver<BlankBean>(context, true, true) {
                    @Override
                    protected void onSuccess(BlankBean result) {
                        view.onFaceSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onFaceError(e);
                    }
                });
    }

    @Override
    public void getAuthenticationData() {
        // This is the same OtherRealNameData call that OtherRealNamePresenter.getData makes, but
        // here it reports through onAuthenticationSuccess and onAuthenticationError.
        RequestManager.getInstance().execute(this,
                RetrofitManager.getInstance(context).create(ApiManager.class).OtherRealNameData(),
                new LoadingObserver<OtherRealNameBean>(context, true, true) {
                    @Override
                    protected void onSuccess(OtherRealNameBean result) {
                        view.onAuthenticationSuccess(result);
                    }

                    @Override
                    protected void onError(ResponseException e) {
                        view.onAuthenticationError(e);
                    }
                });
    }
}
