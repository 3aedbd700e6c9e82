// Stands in for the facade RxHttp's code generator makes (see RxHttp): a GET whose add() values become
// query parameters.
package com.melromex.phonemanager.parent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    private final List<String[]> queries = new ArrayList<>();

    RxHttpNoBodyParam(String url) {
        super(url, "GET");
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : String.valueOf(value)});
        return this;
    }

    @Override
    protected HttpUrl httpUrl() {
        HttpUrl.Builder builder = super.httpUrl().newBuilder();
        for (String[] query : queries) {
            builder.addQueryParameter(query[0], query[1]);
        }
        return builder.build();
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
