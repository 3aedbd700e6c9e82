package com.melromex.phonemanager.parent.network.http;

import com.melromex.phonemanager.parent.network.response.DataNullResp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result callback of HttpUtils. onSuccess gets the body parsed as T (getType() tells Gson which
 * type: the T of the implementing subclass); onFailure gets the parsed error body, or null, and
 * one of HttpUtils' error codes (1001 IO, 1003 other, 1004 unexpected push-status body, 1005
 * cancelled, 1006 not logged in).
 */
public abstract class ApiCallBackListener<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(DataNullResp resp, int errorCode);

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
