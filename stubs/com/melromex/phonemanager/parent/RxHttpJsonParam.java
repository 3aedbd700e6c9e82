// Stands in for the facade RxHttp's code generator makes (see RxHttp): a request whose add() values are
// the fields of a JSON object body, serialized with Gson.
package com.melromex.phonemanager.parent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    RxHttpJsonParam(String url, String method) {
        super(url, method);
    }

    public RxHttpJsonParam add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    // Merges the fields of a JSON object.
    public RxHttpJsonParam addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            fields.put(e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(new Gson().toJson(fields), MediaType.get("application/json; charset=utf-8"));
    }
}
