/*
 * Shows and edits the user's profile: avatar, phone, nickname, and the real-name and asset
 * verification rows. initView reads the phone and avatar URL from the launching intent and wires
 * the click handlers. Unless a "close" extra is present, it also asks the presenter for
 * verification data, and the success callback fills both status rows. Changing the avatar is a
 * chain: the picker result arrives in onActivityResult, the compressed file goes up with
 * getFileData, onFileSuccess sends the returned URL with getFaceData, and onFaceSuccess shows the
 * new image and posts the URL on EventBus.
 */
package com.welvovel.hellomxt.Main.Main.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvovel.hellomxt.Base.Activity.BaseMvpActivity;
import com.welvovel.hellomxt.Base.Net.Exception.ResponseException;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.FaceUrlBean;
import com.welvovel.hellomxt.Main.Bean.FileUploadBean;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Bean.UpdateFaceNeedBean;
import com.welvovel.hellomxt.Main.Main.Contract.SettingMyDataContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.SettingMyDataPresenter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingMyDataActivity extends BaseMvpActivity<SettingMyDataPresenter> implements SettingMyDataContract.View {
    @BindView(R.id.setting_my_data_back)
    LinearLayout setting_my_data_back;
    @BindView(R.id.setting_my_data_layout)
    LinearLayout setting_my_data_layout;
    @BindView(R.id.setting_my_data_head_layout)
    RelativeLayout setting_my_data_head_layout;
    @BindView(R.id.setting_my_data_phone_layout)
    RelativeLayout setting_my_data_phone_layout;
    @BindView(R.id.setting_my_data_nickname_layout)
    RelativeLayout setting_my_data_nickname_layout;
    @BindView(R.id.setting_my_data_head_img)
    RoundedImageView setting_my_data_head_img;
    @BindView(R.id.setting_my_data_head_phone)
    TextView setting_my_data_head_phone;
    @BindView(R.id.setting_my_data_real_name_img_right)
    ImageView setting_my_data_real_name_img_right;
    @BindView(R.id.setting_my_data_asset_img_right)
    ImageView setting_my_data_asset_img_right;
    @BindView(R.id.setting_my_data_real_name_text)
    TextView setting_my_data_real_name_text;
    @BindView(R.id.setting_my_data_asset_text)
    TextView setting_my_data_asset_text;
    @BindView(R.id.setting_my_data_real_name_layout)
    RelativeLayout setting_my_data_real_name_layout;
    @BindView(R.id.setting_my_data_asset_information_layout)
    RelativeLayout setting_my_data_asset_information_layout;

    /**
     * Created in initView; the error callbacks use it to clear stored preferences when a response
     * carries code "-1".
     */
    private SharedPreferencesUtil sharedPreferencesUtil;
    private UpdateDialogUtil updateDialogUtil;
    /**
     * The launching intent, kept for the "phone", "head" and "close" extras; the click handlers
     * declare their own local intents, which shadow this field.
     */
    private Intent intent;
    /**
     * Picker results from the latest onActivityResult; it is cleared at the start of every result,
     * so a cancelled pick leaves it empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Decoded from the compressed pick before the upload starts and shown only in onFaceSuccess,
     * so the on-screen avatar changes only after both requests succeed.
     */
    private Bitmap bm;
    /**
     * Carries the uploaded file URL from onFileSuccess to onFaceSuccess, which reads it for the
     * EventBus post, so the upload step must have set it first.
     */
    private UpdateFaceNeedBean updateFaceNeedBean;
    /**
     * Raw hasVerified value from the last verification query, passed to RealNameActivity as the
     * "type" extra; it stays null until that query succeeds, and when "close" skips the query.
     */
    private String HasVerified;

    @Override
    protected SettingMyDataPresenter initPresenter() {
        return new SettingMyDataPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_setting_my_data;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        updateDialogUtil = new UpdateDialogUtil(this);
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception; registering also delivers any stored sticky RefreshBean to onEvent right
        // away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        intent = getIntent();
        //设置状态栏样式背景
        StatusBarUtils.setImmersiveStatusBar(this, true);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        setting_my_data_head_phone.setText(intent.getStringExtra("phone"));
        // Skipping both the disk and the memory cache makes Glide fetch the avatar from the URL
        // each time, so a replaced image at the same URL is not shown stale.
        Glide.with(SettingMyDataActivity.this).load(intent.getStringExtra("head")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(setting_my_data_head_img);

        //点击返回
        setting_my_data_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler here returns early when isInvalidClick reports the tap as invalid,
                // so repeated rapid taps do not open screens or pickers twice.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                finish();
            }
        });

        //头像修改
        setting_my_data_head_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Picks a single image from the gallery or camera, circle-cropped and compressed.
                // The result comes back through onActivityResult with PictureConfig.CHOOSE_REQUEST,
                // which must match the check there.
                PictureSelector.create(SettingMyDataActivity.this)
                        .openGallery(PictureMimeType.ofImage()) // 只选图片
                        .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                        .isCamera(true) // 是否显示拍照按钮 true or false
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .rotateEnabled(false) // 裁剪页面是否可旋转图片 true or false
                        .scaleEnabled(true)// 裁剪页面是否可缩放 true or false
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                        .setCircleStrokeWidth((int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_MM, 5, getResources().getDisplayMetrics()))
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });

        //修改手机号，只能联系微信客服修改
        setting_my_data_phone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Toasty.normal(context, "请联系微信客服修改").show();
            }
        });

        //跳转修改昵称页面
        setting_my_data_nickname_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(SettingMyDataActivity.this, SettingMyDataEditNicknameActivity.class);
                startActivity(intent);
            }
        });


        // Any non-empty "close" value also skips the verification query, so setting_my_data_layout
        // keeps its layout visibility and HasVerified stays null; a matching sticky RefreshBean
        // can still run the query later.
        if (StringUtils.isNotEmpty(intent.getStringExtra("close"))) {//传入close时隐藏实名和资产信息入口
            setting_my_data_real_name_layout.setVisibility(View.GONE);
            setting_my_data_asset_information_layout.setVisibility(View.GONE);
        } else {
            setting_my_data_real_name_layout.setVisibility(View.VISIBLE);
            setting_my_data_asset_information_layout.setVisibility(View.VISIBLE);
            //获取认证信息
            presenter.getAuthenticationData();
        }

        //跳转填写实名信息
        setting_my_data_real_name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(SettingMyDataActivity.this, RealNameActivity.class);
                // HasVerified is null if the tap comes before the verification query returns, or
                // when the query was skipped.
                intent.putExtra("type", HasVerified);
                startActivity(intent);
            }
        });

        //跳转填写资产信息
        setting_my_data_asset_information_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(SettingMyDataActivity.this, ApplyLoanActivity.class);
                startActivity(intent);
            }
        });

    }

    //上传成功回调
    @Override
    public void onFileSuccess(FileUploadBean fileUploadBean) {
        // The URL returned by the upload is kept in the field so that onFaceSuccess can broadcast
        // the same value once the server accepts it.
        updateFaceNeedBean = new UpdateFaceNeedBean(fileUploadBean.getUrl());
        //上传头像url
        presenter.getFaceData(updateFaceNeedBean);
    }

    //上传失败
    @Override
    public void onFileError(ResponseException responseException) {
        // A code of "-1" clears stored preferences, finishes the main screen through its static
        // reference when it is set, and opens LoginActivity without finishing this screen. Any
        // other code shows the server message as a toast. onFaceError and onAuthenticationError
        // repeat the same branch.
        if (responseException.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();//结束首页面
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, responseException.ErrorMsg).show();
        }
    }

    //修改头像成功
    @Override
    public void onFaceSuccess(BlankBean blankBean) {
        // bm holds the image decoded from the same compressed file that was uploaded, so the
        // displayed avatar matches what the server received.
        setting_my_data_head_img.setImageBitmap(bm);
        // Other EventBus subscribers learn the new avatar URL through this FaceUrlBean.
        EventBus.getDefault().post(new FaceUrlBean(updateFaceNeedBean.getFaceUrl()));
        //清空裁剪缓存
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
    }

    //修改头像失败
    @Override
    public void onFaceError(ResponseException responseException) {
        if (responseException.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();//结束首页面
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, responseException.ErrorMsg).show();
        }
    }

    //认证信息查询成功回调
    @Override
    public void onAuthenticationSuccess(OtherRealNameBean otherRealNameBean) {
        // The content container is shown only once verification data arrives;
        // onAuthenticationError hides it again.
        setting_my_data_layout.setVisibility(View.VISIBLE);
        HasVerified = otherRealNameBean.getIncreateAmount().getHasVerified();
        // Only the exact string "1" counts as verified. For example, "1" shows 已认证 and hides the
        // arrow, while "0" or any other value shows 去完善 and shows the arrow.
        if (otherRealNameBean.getIncreateAmount().getHasVerified().equals("1")) {//已实名认证
            setting_my_data_real_name_text.setText("已认证");
            setting_my_data_real_name_text.setTextColor(Color.parseColor("#AEB5C2"));
            setting_my_data_real_name_img_right.setVisibility(View.GONE);
        } else {//未实名认证
            setting_my_data_real_name_text.setText("去完善");
            setting_my_data_real_name_text.setTextColor(Color.parseColor("#FF8533"));
            setting_my_data_real_name_img_right.setVisibility(View.VISIBLE);
        }
        // The asset row applies the same "1" rule to hasRemained, independently of the real-name
        // result.
        if (otherRealNameBean.getIncreateAmount().getHasRemained().equals("1")) {//资产信息已认证
            setting_my_data_asset_text.setText("已认证");
            setting_my_data_asset_text.setTextColor(Color.parseColor("#AEB5C2"));
            setting_my_data_asset_img_right.setVisibility(View.GONE);
        } else {//资产信息未认证
            setting_my_data_asset_text.setText("去完善");
            setting_my_data_asset_text.setTextColor(Color.parseColor("#FF8533"));
            setting_my_data_asset_img_right.setVisibility(View.VISIBLE);
        }
    }

    //认证信息查询失败回调
    @Override
    public void onAuthenticationError(ResponseException responseException) {
        if (responseException.getCode().equals("-1")) {
            sharedPreferencesUtil.clearSP();
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();//结束首页面
            }
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Toasty.normal(context, responseException.ErrorMsg).show();
        }
        // The container is hidden after every error, including the "-1" path that opens the login
        // screen.
        setting_my_data_layout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing first means a cancelled or unrelated result leaves no earlier pick behind.
        selectList.clear();
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            if (data != null) {
                // The picker was opened in single-selection mode, so index 0 is the chosen image.
                selectList = PictureSelector.obtainMultipleResult(data);
                //取压缩后路径的图片作为上传的文件
                bm = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                Map<String, RequestBody> map = new HashMap<>();

                for (int l = 0; l < selectList.size(); l++) {
                    File file = new File(selectList.get(l).getCompressPath());
                    RequestBody formBody = RequestBody.create(MediaType.parse("multipart/form-data"), file); //表单类型
                    // The key carries a quote so that, when placed inside a form-data name="..."
                    // header, it adds a file name. For example, file a.jpg gives the key file";
                    // filename="a.jpg and the header name="file"; filename="a.jpg".
                    map.put("file\"; filename=\"" + file.getName(), formBody); //键拼成 file"; filename="文件名 的形式
                }
                //上传
                presenter.getFileData(map, "face");
            }
        }
    }

    //收到刷新事件时重新查询认证信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean bean) {
        // Because the subscription is sticky, a RefreshBean posted before this screen registered
        // is still received when it registers, and the event stays stored until it is removed.
        // Delivery runs on the main thread, so the presenter's callbacks can update views. Only
        // type "LoanDetailsRefresh" triggers a new query.
        if (bean.getType().equals("LoanDetailsRefresh")) {
            presenter.getAuthenticationData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView; without it EventBus keeps a reference to
        // the destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
