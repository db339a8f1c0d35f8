/*
 * Maps any Throwable from a network stream to a ResponseException with a code string and a
 * user-facing message, so observers deal with a single error type.
 */
package com.welvovel.hellomxt.Base.Net.Exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {

    public static ResponseException handle(Throwable throwable) {
        ResponseException exception = null;
        // ApiException is checked first, so the server's own code and message pass through
        // unchanged, for example "401" with its message.
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            exception = new ResponseException(apiException, apiException.getCode(), apiException.getMessage());
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // These six HTTP statuses all become code "500" with a data-connection message. For
            // example, a 404 yields ResponseException(code "500"), while a 502 falls to the
            // default branch.
            switch (httpException.code()) {
                case 401:
                case 408:
                case 500:
                case 504:
                case 403:
                case 404:
                    exception = new ResponseException(throwable, "500", "网络数据连接错误");
                    break;
                default:
                    // Every other HTTP status, including 502 or 503, is reported as code "0".
                    exception = new ResponseException(throwable, "0", "网络连接错误");
                    break;
            }
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            // JSON and parse failures from Gson, org.json or Android's ParseException share code
            // "1001".
            exception = new ResponseException(throwable, "1001", "解析错误");
        } else if (throwable instanceof ConnectException) {
            exception = new ResponseException(throwable, "1002", "连接错误");
        } else if (throwable instanceof UnknownHostException) {
            // An unresolvable host is treated as having no network, code "1007".
            exception = new ResponseException(throwable, "1007", "无网络");
        } else if (throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException) {
            // Both the Apache connect timeout and the socket read timeout map to code "1006".
            exception = new ResponseException(throwable, "1006", "网络连接超时");
        } else if (throwable instanceof SSLHandshakeException) {
            exception = new ResponseException(throwable, "1005", "证书验证失败");
        } else {
            // Anything not matched above, including null, ends here with code "1000", so the
            // method always returns a non-null ResponseException.
            exception = new ResponseException(throwable, "1000", "未知错误");
        }
        return exception;
    }
}
