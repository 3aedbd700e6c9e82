// Stands in for the facade RxHttp's code generator makes (see RxHttp): a request whose body is one bean,
// serialized to JSON with Gson.
package com.melromex.phonemanager.parent;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxHttpBodyParam extends RxHttp<RxHttpBodyParam> {
    private Object body;

    RxHttpBodyParam(String url, String method) {
        super(url, method);
    }

    public RxHttpBodyParam setBody(Object body) {
        this.body = body;
        return this;
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(new Gson().toJson(body), MediaType.get("application/json; charset=utf-8"));
    }
}
