package com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils;

import okhttp3.Call;

/**
 * Receives the outcome of an OkhttpUtil request. All three methods run on the main thread.
 */
public abstract class CallBackUtil {

    /**
     * The call failed, or the reply was not a JSON object.
     */
    public abstract void onFailure(Call call, Exception e);

    /**
     * The raw JSON body of a reply whose code is OkhttpUtil.SUCCESS_CODE.
     */
    public abstract void onResponse(String response);

    /**
     * The raw JSON body of a reply with any other code.
     */
    public abstract void Errordata(String errorData);

    /**
     * The callback that takes the reply body as a String.
     */
    public static abstract class CallBackString extends CallBackUtil {
    }
}
