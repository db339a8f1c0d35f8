/*
 * Unwraps a BaseResponse envelope in an Rx map step. It logs the code, throws ApiException when
 * the code is not the success value, and otherwise returns the data payload.
 */
package com.welvovel.hellomxt.Base.Net.Convert;

import com.welvovel.hellomxt.Base.BaseResponse;
import com.welvovel.hellomxt.Base.Net.Exception.ApiException;
import com.orhanobut.logger.Logger;

import io.reactivex.functions.Function;

/**
 *  将BaseResponse转换为其中的data，code不是成功码时抛出ApiException
 * @param <E> data 的类型
 */
public class ResponseConvert<E> implements Function<BaseResponse<E>, E> {

    @Override
    public E apply(BaseResponse<E> response) {
        Logger.i("Code=" + response.getCode());

        // Only the exact string "20000" counts as success. For example, code "401" throws
        // ApiException("401", message), which ExceptionHandler later turns into a
        // ResponseException with that same code.
        if (!response.getCode().equals("20000")) {//httpCode
            throw new ApiException(response.getCode(), response.getMessage());
        }
        Logger.i("成功");
        return response.getData();
    }
}
