/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, with each method binding an
 * HTTP verb and a path relative to the base URL. Most methods return an RxJava Observable of
 * BaseResponse<T>, where T is the payload bean. The three Call methods, TokenData, UpdateUrlData
 * and RegisterAgreementData, return their bean directly, unwrapped, for synchronous execution or
 * callback-based enqueueing. The parameter annotations decide where each argument goes: @Path
 * fills a {name} placeholder, @Query appends a query parameter, @Header sets a header for that
 * call only, @Body is serialized by the configured converter, and @PartMap supplies multipart
 * parts.
 */
package com.welvovel.hellomxt.Main.Api;

import com.welvovel.hellomxt.Base.BaseResponse;
import com.welvovel.hellomxt.Main.Bean.AccountLogoutAgreementBean;
import com.welvovel.hellomxt.Main.Bean.AgainLocationBean;
import com.welvovel.hellomxt.Main.Bean.AgainLocationNeedBean;
import com.welvovel.hellomxt.Main.Bean.AgreementAllBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBankSaveBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanBottomBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanResultBean;
import com.welvovel.hellomxt.Main.Bean.ApplyLoanSubmitBean;
import com.welvovel.hellomxt.Main.Bean.BannerBean;
import com.welvovel.hellomxt.Main.Bean.BannerNeedBean;
import com.welvovel.hellomxt.Main.Bean.BlankBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveBean;
import com.welvovel.hellomxt.Main.Bean.CertificationIncrementSaveNeedBean;
import com.welvovel.hellomxt.Main.Bean.CityBean;
import com.welvovel.hellomxt.Main.Bean.CityHotBean;
import com.welvovel.hellomxt.Main.Bean.CustomerServiceBean;
import com.welvovel.hellomxt.Main.Bean.FeedBackNeedBean;
import com.welvovel.hellomxt.Main.Bean.FileUploadBean;
import com.welvovel.hellomxt.Main.Bean.HelpBean;
import com.welvovel.hellomxt.Main.Bean.HelpDetailsBean;
import com.welvovel.hellomxt.Main.Bean.LoanApplyOrNotBean;
import com.welvovel.hellomxt.Main.Bean.LoanDetailsBean;
import com.welvovel.hellomxt.Main.Bean.LoanProgressBankBean;
import com.welvovel.hellomxt.Main.Bean.LoginBean;
import com.welvovel.hellomxt.Main.Bean.LoginNeedBean;
import com.welvovel.hellomxt.Main.Bean.LogoffBean;
import com.welvovel.hellomxt.Main.Bean.MainCityBean;
import com.welvovel.hellomxt.Main.Bean.MainListBean;
import com.welvovel.hellomxt.Main.Bean.MainListNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanBankNeedBean;
import com.welvovel.hellomxt.Main.Bean.MainLoanTabBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBankBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendBean;
import com.welvovel.hellomxt.Main.Bean.MainRecommendNeedBean;
import com.welvovel.hellomxt.Main.Bean.MessageBean;
import com.welvovel.hellomxt.Main.Bean.MessageNeedBean;
import com.welvovel.hellomxt.Main.Bean.MyInfoBean;
import com.welvovel.hellomxt.Main.Bean.MyToolsBean;
import com.welvovel.hellomxt.Main.Bean.OtherRealNameBean;
import com.welvovel.hellomxt.Main.Bean.PointBean;
import com.welvovel.hellomxt.Main.Bean.RealNameBean;
import com.welvovel.hellomxt.Main.Bean.RealNameSaveNeedBean;
import com.welvovel.hellomxt.Main.Bean.RegisterAgreementBean;
import com.welvovel.hellomxt.Main.Bean.TokenBean;
import com.welvovel.hellomxt.Main.Bean.TokenNeedBean;
import com.welvovel.hellomxt.Main.Bean.UpdateBean;
import com.welvovel.hellomxt.Main.Bean.UpdateFaceNeedBean;
import com.welvovel.hellomxt.Main.Main.Url;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiManager {
    /**
     * Interface fields are implicitly public static final, so this is a constant read as
     * ApiManager.BASE_Text_URL, holding the value of Url.Text_Url.
     */
    String BASE_Text_URL = Url.Text_Url;

    //banner数据接口
    @POST("yxrdc/ad/list")
    Observable<BaseResponse<BannerBean>> MainBannerData(@Body BannerNeedBean bannerNeedBean);

    //所有跟手机号相关的
    //登录获取验证码接口
    @GET("login/sendcode/{tel}")
    Observable<BaseResponse<BlankBean>> LoginCodeData(@Path("tel")String tel, @Header("appName")String appName);
    //登录接口
    @POST("login/login")
    Observable<BaseResponse<LoginBean>> LoginData(@Body LoginNeedBean loginNeedBean);
    //登录退出接口
    @GET("login/logout")
    Observable<BaseResponse<BlankBean>> LoginQuitData();
    //Token刷新接口
    //Call用来进行同步或异步请求数据，Callback用来异步请求时回调
    @POST("login/refreshToken")
    Call<TokenBean> TokenData(@Header("platCode")String platCode, @Header("appVersion")String appVersion, @Body TokenNeedBean tokenNeed);
    //手动更新用
    //升级链接
    @GET("application/appversion/getUpdateUrl")
    Call<UpdateBean> UpdateUrlData(@Header("platCode")String platCode);


    //注册协议
    // Header:和Path一样，加在方法后面
    @GET("yxrdc/agreement/getRegist")
    Call<RegisterAgreementBean> RegisterAgreementData(@Header("platCode")String platCode,@Header("appVersion")String appVersion,@Header("appName")String appName);
    //注销账号协议
    @GET("yxrdc/agreement/accountLogoutAgreement")
    Observable<BaseResponse<AccountLogoutAgreementBean>> AccountLogoutAgreement(@Header("platCode")String platCode,@Header("appVersion")String appVersion,@Header("appName")String appName);
    //注销账号
    @POST("login/logoff")
    Observable<BaseResponse<LogoffBean>> Logoff(@Query("userId")String userId);
    //查询协议
    @GET("yxrdc/agreement/list")
    Observable<BaseResponse<AgreementAllBean>> AgreementListData(@Header("appName")String appName);

    //办理进度(市场端)
    @POST("yxrdc/usergoodsonlineapply/list")
    Observable<BaseResponse<MainListBean>> LoanProgressListData(@Body MainLoanBankNeedBean mainLoanBankNeedBean);
    //办理进度(产品/银行(回复))
    @POST("yxrdc/goodsselfapply/list")
    Observable<BaseResponse<LoanProgressBankBean>> LoanProgressBankData(@Body MainLoanBankNeedBean mainLoanBankNeedBean);


    //信用大额易贷
    //市场端列表展示
    @POST("yxrdc/goodsonline/list")
    Observable<BaseResponse<MainListBean>> MainListData(@Body MainListNeedBean mainListNeedBean);
    //市场端推荐卡片
    @POST("yxrdc/goodsonline/getFeatureGoodsOnlineInfo")
    Observable<BaseResponse<MainRecommendBean>> MainRecommendData(@Body MainRecommendNeedBean mainRecommendNeedBean);
    //工具栏
    @POST("yxrdc/goodsonline/getTools")
    Observable<BaseResponse<MyToolsBean>> MyToolsData();


    //产品/银行列表(贷款中心)
    @POST("yxrdc/goodsself/list")
    Observable<BaseResponse<MainLoanBankBean>> MainLoanBankData(@Body MainLoanBankNeedBean body);
    //产品/银行推荐卡片(热贷产品/银行)
    @GET("yxrdc/goodsself/getFeatureGoodsSelfInfo")
    Observable<BaseResponse<MainRecommendBankBean>> MainRecommendBankData();
    //产品/银行列表的tab内容(贷款中心)
    @POST("yxrdc/goodstype/listAll")
    Observable<BaseResponse<MainLoanTabBean>> MainLoanTabData();


    //产品(贷款中心)
    //产品详情标头
    @GET("yxrdc/goodsself/info/{goodsId}")
    Observable<BaseResponse<LoanDetailsBean>> LoanDetailsData(@Path("goodsId")String goodsId);


    //申请贷款
    //申请/修改贷款页面信息展示
    @GET("yxrdc/userasset/assetInfo")
    Observable<BaseResponse<ApplyLoanBean>> ApplyLoanData();
    //申请/修改贷款页面底部展示，依赖上面的关系
    @GET("yxrdc/userasset/occupationInfo2/{occupationTypeId}")
    Observable<BaseResponse<ApplyLoanBottomBean>> ApplyLoanBottomData(@Path("occupationTypeId")String occupationTypeId);
    //申请/修改贷款页面提交
    @POST("yxrdc/userasset/save")
    Observable<BaseResponse<BlankBean>> ApplyLoanSaveData(@Body Map<String, Object> body);
    //申请/修改贷款是否申请
    @GET("yxrdc/goodsselfapply/hasApply")
    Observable<BaseResponse<LoanApplyOrNotBean>> LoanApplyOrNotData();
    //申请贷款结果返回展示
    @GET("yxrdc/goodsselfapply/info/{id}")
    Observable<BaseResponse<ApplyLoanResultBean>> ApplyLoanResultData(@Path("id")String id);
    //申请/修改贷款的两个结果提交
    @POST("yxrdc/goodsselfapply/save")
    Observable<BaseResponse<ApplyLoanBankSaveBean>> ApplyLoanBankSaveData(@Body Map<String, Object> body);
    /**
     * A parameterless GET under the same goodsselfapply path as hasApply and save. Retrofit sends
     * only the path plus any client-level headers, and the ApplyLoanSubmitBean arrives as the
     * BaseResponse payload once the Observable is subscribed.
     */
    @GET("yxrdc/goodsselfapply/getApplyRes")
    Observable<BaseResponse<ApplyLoanSubmitBean>> ApplyLoanSubmitData();


    //应用
    //应用点击次数上传
    @GET("yxrdc/goodsonline/accessGoodsOnline/{goodsId}")
    Observable<BaseResponse<PointBean>> GoodsOnlineData(@Path("goodsId")String goodsId);


    //帮助中心
    @POST("yxrdc/help/list")
    Observable<BaseResponse<HelpBean>> HelpData(@Body MainLoanBankNeedBean body);
    //帮助中心点击跳转详情
    @GET("yxrdc/help/info/{id}")
    Observable<BaseResponse<HelpDetailsBean>> HelpDetailsData(@Path("id")String id);
    //意见反馈
    @POST("yxrdc/feedback/save")
    Observable<BaseResponse<BlankBean>> FeedbackData(@Body FeedBackNeedBean feedBackNeedBean);


    //app接口商
    //信用大额易贷点击次数上传
    @GET("yxrdc/ad/access/{goodsId}")
    Observable<BaseResponse<PointBean>> AdGoodsOnlineData(@Path("goodsId")String goodsId);


    /*客服电话*/
    @GET("yxrdc/serviceforcustomer/list")
    Observable<BaseResponse<CustomerServiceBean>> CustomerServiceData();


    /*************************个人中心*************************/
    //个人信息
    @GET("yxrdc/user/info")
    Observable<BaseResponse<MyInfoBean>> MyInfoData();
    //实名认证
    @GET("yxrdc/userverify/info")
    Observable<BaseResponse<RealNameBean>> RealNameData();
    //实名认证保存
    @POST("yxrdc/userverify/save")
    Observable<BaseResponse<BlankBean>> RealNameSaveData(@Body RealNameSaveNeedBean realNameSaveNeedBean);


    /*文件上传*/
    //文件上传
    @Multipart
    @POST("yxrdc/upload/uploadfile")
    Observable<BaseResponse<FileUploadBean>> FileUploadData(@PartMap Map<String, RequestBody> params, @Query("dir")String dir);

    //加密文件上传
    @Multipart
    @POST("yxrdc/upload/uploadfileEncode")
    Observable<BaseResponse<FileUploadBean>> FileUploadEncodeData(@PartMap Map<String, RequestBody> params, @Query("dir")String dir);


    //app获取城市列表
    @POST("yxrdc/city/listAll")
    Observable<BaseResponse<CityBean>> CityData();

    //app获取城市列表热门城市
    @GET("yxrdc/hotcity/getHotCity")
    Observable<BaseResponse<CityHotBean>> CityHotData();

    //app获取定位城市
    @GET("yxrdc/user/getLocation")
    Observable<BaseResponse<MainCityBean>> MainCityData();
    //app重新定位
    @POST("yxrdc/user/reLocate")
    Observable<BaseResponse<AgainLocationBean>> AgainLocationData(@Body AgainLocationNeedBean againLocationNeedBean);
    //app更新定位城市
    @GET("yxrdc/user/updateLocation/{cityId}")
    Observable<BaseResponse<MainCityBean>> UpdateCityData(@Path("cityId")String cityId);
    //获取消息通知
    @POST("yxrdc/notify/list")
    Observable<BaseResponse<MessageBean>> MessageData(@Body MessageNeedBean messageNeedBean);
    //人脸更新
    @POST("yxrdc/user/updateFace")
    Observable<BaseResponse<BlankBean>> updateFaceData(@Body UpdateFaceNeedBean updateFaceNeedBean);
    //查询增值服务还剩的免费次数
    @GET("yxrdc/user/getIncreaseAmount")
    Observable<BaseResponse<OtherRealNameBean>> OtherRealNameData();
    //增值服务展示
    @GET("yxrdc/userasset/getUserIncreatePicAmount")
    Observable<BaseResponse<CertificationIncrementBean>> CertificationIncrementData();
    //增值服务图片信息
    @GET("yxrdc/userasset/getUserAssetPicInfo/{asset}")
    Observable<BaseResponse<CertificationIncrementSaveBean>> CertificationIncrementSaveData(@Path("asset")String asset);
    //增值服务提交接口
    @POST("yxrdc/userasset/updateUserAssetPicInfo")
    Observable<BaseResponse<BlankBean>> updateUserAssetPicData(@Body CertificationIncrementSaveNeedBean certificationIncrementSaveNeedBean);
}
