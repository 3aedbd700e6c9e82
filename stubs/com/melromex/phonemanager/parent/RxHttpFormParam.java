// Stands in for the facade RxHttp's code generator makes (see RxHttp): a form POST, multipart when it
// carries files, url-encoded otherwise.
package com.melromex.phonemanager.parent;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        super(url, "POST");
    }

    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    // Each key names the part of its file.
    public RxHttpFormParam addFiles(Map<String, File> fileMap) {
        files.putAll(fileMap);
        return this;
    }

    @Override
    protected RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            fields.forEach(form::add);
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        fields.forEach(multipart::addFormDataPart);
        files.forEach((key, file) -> multipart.addFormDataPart(key, file.getName(), RequestBody.create(file, null)));
        return multipart.build();
    }
}
