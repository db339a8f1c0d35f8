/*
 * Sends a form POST on a shared OkHttpClient and turns each reply into exactly one callback on the
 * main thread. okHttpPost builds the form and the header, and serverUrl may rewrite the target.
 * The OkHttp callback reads the body on a background thread, and codeOf then sorts the reply by
 * its code. Only plain strings and the Call cross to the main Handler, so the callbacks never
 * touch the Response.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.welvovel.hellomxt.App;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form for the shop screens. The replies are JSON of the form {"code", "message", "data"}:
 * code "20000" goes to onResponse, any other code to Errordata, both with the whole body. A failed
 * call, or a body that is not a JSON object, goes to onFailure. Every callback runs on the main
 * thread. The signed-in user's token (App.settings "accessToken") is sent in the "accessToken"
 * header. With the system property hellomxt.server set to a root URL, the request goes to that
 * server with the URL's path and query kept.
 */
public class OkhttpUtil {
    /**
     * Compared with the text that codeOf returns, so a numeric 20000 in the JSON also matches,
     * because getAsString turns the number into "20000".
     */
    public static final String SUCCESS_CODE = "20000";
    public static final String TOKEN_HEADER = "accessToken";

    /**
     * One client serves every request, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper; every callback is posted through it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil callBack) {
        FormBody.Builder form = new FormBody.Builder();
        // A null map sends an empty form.
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // An entry with a null value is skipped, not sent.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder request = new Request.Builder().url(serverUrl(url)).post(form.build());
        // The token is read on every call, so a sign-in or sign-out applies to the next request; a
        // missing settings object or an empty token sends no header.
        String token = App.settings == null ? null : App.settings.getString("accessToken", null);
        if (!TextUtils.isEmpty(token)) {
            request.header(TOKEN_HEADER, token);
        }
        // enqueue returns at once; the two methods below run later on OkHttp's threads.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The status only feeds the failure message: a non-2xx reply whose body is a JSON
                // object is still routed by its code.
                final int status = response.code();
                final String body;
                try {
                    // The whole body is read here, off the main thread; a missing body counts as
                    // empty text, which codeOf maps to null.
                    body = response.body() == null ? "" : response.body().string();
                } finally {
                    // Closing in finally releases the connection whether or not the read succeeds.
                    response.close();
                }
                // Parsed on the background thread, so the main thread gets only strings to
                // compare.
                final String code = codeOf(body);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, {"code":"20000"} reaches onResponse, while {"code":"8002"}
                        // and {} reach Errordata (the latter with code ""). An HTML page or an
                        // array reaches onFailure.
                        if (code == null) {
                            callBack.onFailure(call, new IOException("HTTP " + status + ": the reply is not a JSON object"));
                        } else if (SUCCESS_CODE.equals(code)) {
                            callBack.onResponse(body);
                        } else {
                            callBack.Errordata(body);
                        }
                    }
                });
            }
        });
    }

    /**
     * The reply's "code" as text ("" when it has none), or null when the body is not a JSON object.
     */
    private static String codeOf(String body) {
        // Bad syntax surfaces as a JsonParseException subclass, which the catch turns into null.
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement code = object.get("code");
            // A missing code, an object or array code, or a JSON null (a JsonNull, not a
            // primitive) all give "".
            return code == null || !code.isJsonPrimitive() ? "" : code.getAsString();
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The URL as written, or, with hellomxt.server set, that server with the URL's path and query.
     */
    private static String serverUrl(String url) {
        // Read on every call, so setting the property affects every later request.
        String server = System.getProperty("hellomxt.server");
        HttpUrl written = HttpUrl.parse(url);
        // With no property set, or a url that HttpUrl cannot parse, the url is used as written.
        if (TextUtils.isEmpty(server) || written == null) {
            return url;
        }
        // One trailing slash is dropped because encodedPath always starts with one. For example,
        // server "R/" with path "/order/create" and query "a=1" gives "R/order/create?a=1". Any
        // fragment is not carried over.
        String root = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        String query = written.encodedQuery();
        return root + written.encodedPath() + (query == null ? "" : "?" + query);
    }
}
