package com.belnevio.kuaishou.http;

import com.alibaba.fastjson.JSON;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Invocation;
import retrofit2.Response;

/**
 * Retrofit callback used by every request. A 2xx answer goes to onResponseResult with the parsed
 * body (for Call&lt;String&gt; the raw text, "" when the body is empty). A non-2xx answer goes to
 * onResponseError(BaseData read from {"error":"..","code":n}, false), a failed connection to
 * onResponseError(BaseData, true). The error text is shown as a toast first; errorMsg and its
 * getError() are never null.
 */
public abstract class CustomerCallBack<T> implements Callback<T> {

    public abstract void onResponseResult(T response);

    public abstract void onResponseError(BaseData errorMsg, boolean isNetError);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            // A 204/205 answer has no body at all; a String call still gets "".
            if (body == null && isStringCall(call)) {
                body = (T) "";
            }
            onResponseResult(body);
        } else {
            BaseData errorMsg = null;
            try {
                errorMsg = JSON.parseObject(response.errorBody().string(), BaseData.class);
            } catch (Exception e) {
                // not JSON: fall through to the status line
            }
            if (errorMsg == null) {
                errorMsg = new BaseData();
                errorMsg.setCode(response.code());
            }
            if (errorMsg.getError() == null) {
                errorMsg.setError("请求失败(" + response.code() + ")");
            }
            ToastUtils.show(errorMsg.getError());
            onResponseError(errorMsg, false);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        BaseData errorMsg = new BaseData();
        errorMsg.setError("网络连接失败");
        ToastUtils.show(errorMsg.getError());
        onResponseError(errorMsg, true);
    }

    /** Whether the API method behind this call is declared Call&lt;String&gt;. */
    private static boolean isStringCall(Call<?> call) {
        Invocation invocation = call.request().tag(Invocation.class);
        if (invocation == null) {
            return false;
        }
        Type type = invocation.method().getGenericReturnType();
        return type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class;
    }
}
