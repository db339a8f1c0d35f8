/*
 * Shows one certification item, loaded by the presenter for the "type" extra of the starting
 * intent. The user picks one of the item's options in a three-column grid, can attach a
 * screenshot, and then submits. initView requests the item, and onShowSuccess fills the texts and
 * the grid, sets the preselected option and wires the image picker. A picked image comes back in
 * onActivityResult and is uploaded; onFileSuccess keeps the returned url and shows the bitmap. The
 * next button submits choosed, paramValue and url, and onSuccess posts a refresh event and closes
 * the screen.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveNeedBean;
import com.welvovel.hellomxt.Main.Bean.FileUploadBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Adapter.CertificationIncrementSaveAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.CertificationIncrementSaveContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.CertificationIncrementSavePresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.welvovel.hellomxt.Util.GlideEngine;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.welvovel.hellomxt.Util.StatusBarUtils;
import com.welvovel.hellomxt.Util.UpdateDialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CertificationIncrementSaveActivity extends BaseMvpActivity<CertificationIncrementSavePresenter> implements CertificationIncrementSaveContract.View {

    @BindView(R.id.icon_certification_increment_save_back)
    LinearLayout icon_certification_increment_save_back;
    @BindView(R.id.certification_increment_save_layout)
    RelativeLayout certification_increment_save_layout;
    @BindView(R.id.certification_increment_save_title_text)
    TextView certification_increment_save_title_text;
    @BindView(R.id.certification_increment_save_img_title_text)
    TextView certification_increment_save_img_title_text;
    @BindView(R.id.certification_increment_save_img_text)
    TextView certification_increment_save_img_text;
    @BindView(R.id.certification_increment_save_img)
    RoundedImageView certification_increment_save_img;
    @BindView(R.id.certification_increment_save_img_layout)
    RelativeLayout certification_increment_save_img_layout;
    @BindView(R.id.certification_increment_save_img_tip)
    TextView certification_increment_save_img_tip;
    @BindView(R.id.certification_increment_save_recyclerView)
    RecyclerView certification_increment_save_recyclerView;
    @BindView(R.id.certification_increment_save_bottom_next)
    TextView certification_increment_save_bottom_next;

    private Intent intent;
    /**
     * Item last delivered to onShowSuccess. The next button's toast and onActivityResult both read
     * its info, so they expect the show request to have succeeded first.
     */
    private CertificationIncrementSaveBean certificationIncrementSaveBean;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UpdateDialogUtil updateDialogUtil;
    private CertificationIncrementSaveAdapter certificationIncrementSaveAdapter;
    /**
     * Value of the option currently flagged "1". It is set from server data in onShowSuccess and
     * replaced whenever another option is tapped.
     */
    private String choosed;
    /**
     * Copied from the item's info in onShowSuccess and sent with every submission.
     */
    private String paramValue;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Url returned by a successful upload. It stays null until onFileSuccess runs, and the next
     * button checks for that when the server sent no image.
     */
    private String url;
    /**
     * Decoded from the picked file in onActivityResult, but put on screen only once the upload
     * succeeds.
     */
    private Bitmap bm;
    /**
     * Becomes true when the loaded item already has an image url. Submission is then allowed
     * without a new upload, even though url may still be null in the bean.
     */
    private boolean imgShow = false;

    @Override
    protected CertificationIncrementSavePresenter initPresenter() {
        return new CertificationIncrementSavePresenter(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_certification_increment_save;
    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        updateDialogUtil = new UpdateDialogUtil(this);
        intent = getIntent();
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        icon_certification_increment_save_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                finish();
            }
        });
        // The answer arrives in onShowSuccess, or in onShowError on failure.
        presenter.getShowData(intent.getStringExtra("type"));
        certification_increment_save_bottom_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // Submission needs either an image the server already had or a freshly uploaded
                // url. With neither, a toast built from the item's paramContent asks for a
                // screenshot.
                if (imgShow) {
                    //直接提交
                    CertificationIncrementSaveNeedBean certificationIncrementSaveNeedBean = new CertificationIncrementSaveNeedBean(choosed, paramValue, url);
                    presenter.getData(certificationIncrementSaveNeedBean);
                } else {
                    if (url != null) {
                        //直接提交
                        CertificationIncrementSaveNeedBean certificationIncrementSaveNeedBean = new CertificationIncrementSaveNeedBean(choosed, paramValue, url);
                        presenter.getData(certificationIncrementSaveNeedBean);
                    } else {
                        Toasty.normal(context, "请上传" + certificationIncrementSaveBean.getInfo().getParamContent() + "截图").show();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * The bitmap is shown only after the server accepts the upload, so the image view never
     * previews a rejected file. The picker's cached image files are deleted afterwards.
     */
    @Override
    public void onFileSuccess(FileUploadBean fileUploadBean) {
        certification_increment_save_img.setImageBitmap(bm);
        url = fileUploadBean.getUrl();
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
    }

    /**
     * Error code "-1" clears the stored preferences, finishes the main screen if it is running and
     * opens login. Any other code only toasts the error message. onShowError and onError apply the
     * same rule.
     */
    @Override
    public void onFileError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * A version mismatch opens the update dialog. Every title embeds paramContent, and the tip is
     * shown only when paramValue is exactly "vehicle".
     */
    @Override
    public void onShowSuccess(CertificationIncrementSaveBean certificationIncrementSaveBean) {
        if (!App.AppVersion.equals(App.AppUpdateVersion)) {
            updateDialogUtil.UpdateRetrofit();
        }
        //审核中直接回到登录页
        if (App.inReview.equals("1")) {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        }
        // This layout is revealed here and hidden again by onShowError.
        certification_increment_save_layout.setVisibility(View.VISIBLE);
        this.certificationIncrementSaveBean = certificationIncrementSaveBean;
        certification_increment_save_title_text.setText("更新" + certificationIncrementSaveBean.getInfo().getParamContent());
        certification_increment_save_img_title_text.setText("上传" + certificationIncrementSaveBean.getInfo().getParamContent() + "截图");
        certification_increment_save_img_text.setText("点击上传" + certificationIncrementSaveBean.getInfo().getParamContent() + "截图");
        if (certificationIncrementSaveBean.getInfo().getParamValue().equals("vehicle")) {
            certification_increment_save_img_tip.setVisibility(View.VISIBLE);
        } else {
            certification_increment_save_img_tip.setVisibility(View.GONE);
        }
        certificationIncrementSaveAdapter = new CertificationIncrementSaveAdapter(certificationIncrementSaveBean.getInfo().getParamOpt());
        // Three columns with vertical scrolling switched off, so the grid never scrolls on its
        // own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Finds the preselected option. If several are "1" the last one wins; if none is, choosed
        // keeps its earlier value, which is null on first load.
        for (int i = 0; i < certificationIncrementSaveBean.getInfo().getParamOpt().size(); i++) {
            if (certificationIncrementSaveBean.getInfo().getParamOpt().get(i).getChoosed().equals("1")) {
                choosed = certificationIncrementSaveBean.getInfo().getParamOpt().get(i).getValue();
            }
        }
        paramValue = certificationIncrementSaveBean.getInfo().getParamValue();
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        certification_increment_save_recyclerView.setLayoutManager(gridLayoutManager);
        certification_increment_save_recyclerView.setAdapter(certificationIncrementSaveAdapter);
        // Single choice. Tapping an unselected option sets every flag to "0", marks that option
        // "1" and stores its value; tapping the selected option does nothing. For example, with A
        // at "1" and B at "0", tapping B leaves A at "0", B at "1", and choosed equal to B's
        // value.
        certificationIncrementSaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!certificationIncrementSaveAdapter.getData().get(position).getChoosed().equals("1")) {
                    for (int i = 0; i < certificationIncrementSaveAdapter.getData().size(); i++) {
                        certificationIncrementSaveAdapter.getData().get(i).setChoosed("0");
                    }
                    certificationIncrementSaveAdapter.getData().get(position).setChoosed("1");
                    choosed = certificationIncrementSaveAdapter.getData().get(position).getValue();
                    certificationIncrementSaveAdapter.notifyDataSetChanged();
                }
            }
        });
        // An image the server already holds is loaded here, and imgShow lets submission skip a new
        // upload.
        if (StringUtils.isNotEmpty(certificationIncrementSaveBean.getInfo().getUrl())) {
            Glide.with(context).load(certificationIncrementSaveBean.getInfo().getUrl()).into(certification_increment_save_img);
            imgShow = true;
        }
        // Opens the gallery with a camera entry for one image, cropped freely and compressed.
        certification_increment_save_img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                // The request code must match the check in onActivityResult.
                PictureSelector.create(CertificationIncrementSaveActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isCamera(true)
                        .isWeChatStyle(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .enableCrop(true)
                        .compress(true)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .showCropGrid(false)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    @Override
    public void onShowError(ResponseException e) {
        // The content is hidden before the shared error handling runs.
        certification_increment_save_layout.setVisibility(View.GONE);
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    /**
     * Posts a RefreshBean tagged "CertificationIncrementSaveRefresh" on the default EventBus so
     * subscribers can reload, then closes the screen.
     */
    @Override
    public void onSuccess(BlankBean blankBean) {
        EventBus.getDefault().post(new RefreshBean("CertificationIncrementSaveRefresh"));
        finish();
    }

    @Override
    public void onError(ResponseException e) {
        if (e.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, e.ErrorMsg).show();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Emptied on every result, including cancelled picks, before any new selection is read.
        selectList.clear();
        switch (resultCode) {
            case RESULT_OK:
                // 图片选择结果回调
                if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The first file's compressed path is decoded for the preview that
                    // onFileSuccess shows.
                    bm = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                    //使用压缩后的路径

                    Map<String, RequestBody> map = new HashMap<>();

                    // Each compressed file becomes one multipart part. The file name is embedded
                    // in the key, so a file named a.jpg gives the key file"; filename="a.jpg,
                    // which completes the part header.
                    for(int i = 0;i<selectList.size();i++){
                        File file = new File(selectList.get(i).getCompressPath());
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        map.put("file\"; filename=\"" + file.getName(), requestBody);
                    }
                    // The upload is tagged with the item's paramValue, and its result returns
                    // through onFileSuccess or onFileError.
                    presenter.getFileData(map, certificationIncrementSaveBean.getInfo().getParamValue());
                }

                break;

            default:
                break;
        }

    }
}
