/*
 * Holds the app's single Retrofit/OkHttp setup. getInstance records the application context, and
 * create builds a Retrofit service on a lazily created, cached OkHttpClient with timeouts,
 * optional body logging, a header interceptor and a token interceptor. The token interceptor reads
 * each response body. When the body's code is "401", it fetches a new token with a separate
 * blocking Retrofit call, stores the token and version fields, and retries the request with a
 * token header. Otherwise it returns a copy of the response rebuilt from the text it has already
 * read.
 */
package com.welvovel.hellomxt.Base.Net;

import android.content.Context;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Net.Interceptor.HttpHeaderInterceptor;
import com.welvovel.hellomxt.Main.Api.ApiManager;
import com.welvovel.hellomxt.Main.Bean.TokenBean;
import com.welvovel.hellomxt.Main.Bean.TokenNeedBean;
import com.welvovel.hellomxt.Util.GetAppInformation;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Summary: 使用单例设计模式，
 */

public class RetrofitManager {

    /**
     * Applies in seconds to the connect, write and read timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT = 5;

    /**
     * Only the application context is stored, so no activity is retained by this static field.
     */
    private static Context mContext;

    // 使用单例设计模式，
    private static class SingletonHolder {
        /**
         * The holder class is loaded on first access, which gives lazy, thread-safe creation of
         * the single instance.
         */
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance(Context context) {
        // Every call replaces mContext, even though the instance itself is created only once.
        mContext = context.getApplicationContext();
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <S>     Service 的 类型
     * @return Service 的实现
     */
    @SuppressWarnings("unchecked")
    public <S> S create(final Class<S> service) {
        String baseUrl = ApiManager.BASE_Text_URL;

        // A new Retrofit is built on each call, but all of them share the same cached
        // OkHttpClient.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient(true))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        return retrofit.create(service);
    }


    /**
     * 获取对应的BaseUrl
     *
     * @param service Service 的 class
     * @param <S>     Service 的 类型
     * @return BaseUrl，获取失败时为空字符串
     */
    private <S> String getBaseUrl(Class<S> service) {
        try {
            // getField finds only a public field; for a static field, field.get ignores its
            // argument. Any failure is printed and produces an empty string.
            Field field = service.getField("BASE_Text_URL");
            return (String) field.get(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private OkHttpClient okHttpClient;

    /**
     * 获取OkHttpClient 并设置超时（连接超时、写超时、读超时）及拦截器
     *
     * @param isDebug 是否开启debug模式
     * @return OkHttpClient
     */
    public OkHttpClient getOkHttpClient(boolean isDebug) {
        // The client is built once, and only the isDebug value from the first call has any effect.
        if (okHttpClient == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置连接超时
            builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置写操作超时超时
            builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置读操作超时

            // 调试时打印请求和响应日志
            if (isDebug) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Logger.i(message);
                    }
                });
                // BODY level logs request and response lines, headers and full bodies, which
                // buffers each body.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//请求和响应行+头+体
                builder.addInterceptor(loggingInterceptor);//监听过程中的参数和结果。
            }

            // As a network interceptor it runs on every actual network request, including the
            // retry issued by the token interceptor below.
            builder.addNetworkInterceptor(new HttpHeaderInterceptor(mContext));//添加固定的请求参数

            // As an application interceptor it runs once per call, inside the logging interceptor,
            // so the log shows the response this interceptor returns.
            builder.addInterceptor(UpdateVersionRespInterceptor);//检测全局Token是否过期,参数

            okHttpClient = builder.build();

        }
        return okHttpClient;

    }


    private String headerToken;
    private SharedPreferencesUtil sharedPreferencesUtil;

    //检测全局Token是否过期,参数
    public Interceptor UpdateVersionRespInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Response originalResponse = chain.proceed(originalRequest);
            // A body can be read only once, so its text is kept here and the response is rebuilt
            // from it at the end.
            String bodyString = originalResponse.body().string();


            // A refresh happens only when the body is JSON with a top-level "code" of "401".
            if (isTokenExpired(bodyString)) {

                //同步请求方式，获取最新的Token
                String newToken = getNewToken();

                //从返回内容中读取版本号和审核状态
                try {
                    JSONObject jsonObject = new JSONObject(bodyString);

                    // getString throws JSONException when "appVersion" is absent. The catch below
                    // then leaves App.AppUpdateVersion unchanged; an empty value instead falls
                    // back to App.AppVersion.
                    if (StringUtils.isNotEmpty(jsonObject.getString("appVersion"))) {
                        App.AppUpdateVersion = jsonObject.getString("appVersion");
                    } else {
                        App.AppUpdateVersion = App.AppVersion;
                    }

                    // 判断是不是正在审核
                    if (isTokenExpired(bodyString)) {
                        // An empty "inReview" value stores "1". A missing key throws and leaves
                        // App.inReview as it was.
                        if (StringUtils.isNotEmpty(jsonObject.getString("inReview"))) {
                            App.inReview = jsonObject.getString("inReview");

                        } else {
                            App.inReview = "1";

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // This runs even after a JSON failure, so the retry depends only on whether a
                    // new token was obtained. With a null token, control falls through to
                    // rebuilding the first response.
                    if (newToken != null) {
                        //使用新的Token，创建新的请求
                        Request newRequest = chain.request()
                                .newBuilder()
                                .header("token", newToken)
                                .build();
                        // The retried response replaces the first one, whose body text was already
                        // consumed above.
                        return chain.proceed(newRequest);
                    }
                }

            }

            // The response is rebuilt around the body text that was already read, with its own
            // content type.
            return originalResponse.newBuilder()
                    .body(ResponseBody.create(originalResponse.body().contentType(), bodyString))
                    .build();
        }
    };

    /**
     * Returns true only when the body parses as a JSON object with "code" equal to "401". Non-JSON
     * text or a missing "code" is printed and yields false.
     */
    private boolean isTokenExpired(String bodyString) {

        try {
            // Prints every response body to standard output.
            System.out.println("返回报文：\n" + bodyString);

            JSONObject jsonObject = new JSONObject(bodyString);
            String status = jsonObject.getString("code");
            if (status.equals("401")) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private String getNewToken() throws IOException {
        // 通过一个特定的接口获取新的token，此处要用到同步的retrofit请求
        sharedPreferencesUtil = new SharedPreferencesUtil(mContext);

        // This Retrofit has no client set, so it uses its own default OkHttpClient. The refresh
        // request therefore skips this class's interceptors, which also prevents it from
        // re-entering the token check.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiManager.BASE_Text_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiManager request = retrofit.create(ApiManager.class);
        // The refresh request is keyed by the userId saved in shared preferences.
        TokenNeedBean tokenNeedBean = new TokenNeedBean(sharedPreferencesUtil.getSP("userId"));

        // The channel id and version name passed with the request are read from App.getContext(),
        // not from mContext.
        Call<TokenBean> call = request.TokenData(GetAppInformation.getChannelId(App.getContext()), GetAppInformation.getAppVersionName(App.getContext()), tokenNeedBean);
        // Blocking execute; the token is read from data.token of the reply body. An HTTP error or
        // a reply without data gives null, and the caller keeps the first response.
        retrofit2.Response<TokenBean> response = call.execute();
        if (response.body() == null || response.body().getData() == null) {
            return null;
        }
        // The new token is kept in headerToken and persisted under the "token" key, so later
        // readers of preferences see it.
        headerToken = response.body().getData().getToken();
        Logger.i("headerToken refreshed");

        sharedPreferencesUtil.putSP("token", headerToken);

        return headerToken;
    }
}
