/*
 * Turns an OkHttp response into the typed data it carries, for RxHttp calls that use the parser
 * named Response. onParse reads the body once and checks the top-level code with org.json. Only
 * for code 200 does it deserialize the same text with Gson as Response<T> and return its data.
 * Other codes throw ParseException with the code and msg, and a 401 first clears the stored login.
 */
package com.melromex.phonemanager.parent.network.response;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.Logger;
import app.util.SpUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import event.FinishEvent;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;

@Parser(name = "Response", wrappers = {List.class, ArrayList.class})
public class ResponseParser<T> extends TypeParser<T> {

    public ResponseParser() {
        super();
    }

    @Override
    public T onParse( okhttp3.Response response) throws IOException {
        //获取泛型类型
        ParameterizedType type = ParameterizedTypeImpl.get(Response.class, types);


        ResponseBody body = response.body();
        Objects.requireNonNull(body);
        // The body can be read only once, so the same string feeds both the code check and Gson.
        String json = body.string();
        Logger.logDebug("rx", json);

        JSONObject jsonObject ;
        try {
            jsonObject = new JSONObject(json);
        }catch (Exception e){
            throw new IOException("数据请求异常，请稍后再试");
        }
        // optInt yields 0 when code is missing or not numeric, so such a payload also ends in a
        // ParseException with code "0".
        if (jsonObject .optInt("code") != 200) {
            // 401: the login has expired, clear the stored session
            if(jsonObject.optInt("code")==401){
                // Agent requests clear only the agent flag and AgentToken, then post a sticky
                // FinishEvent. They throw before reaching the parent-session reset below.
                if(response.request().url().toString().contains("agent")){
                    SpUtils.put(MyApplication.getInstance(),"agentLoginSeccuss",Boolean.FALSE);
                    SpUtils.put(MyApplication.getInstance(),"AgentToken","");
                    EventBus.getDefault().postSticky(new FinishEvent("finish"));
                    throw new ParseException(String.valueOf(jsonObject .optInt("code")), jsonObject .optString("msg"), response);
                }
                // Leaves the app with no stored token and with empty kid and user info before the
                // exception below reaches the caller.
                SpUtils.put( MyApplication.getInstance(),"Token","");
                MyApplication.getMyApplication().setKidInfoEntity(new KidInfoEntity());
                MyApplication.getMyApplication().setKidId(-1L);
                MyApplication.getMyApplication().setUserInfo(new UserInfoEntity());
            }
            throw new ParseException(String.valueOf(jsonObject .optInt("code")), jsonObject .optString("msg"), response);
        } else {
            Response<T> data = new Gson().fromJson(json, type);
            if (data == null)
                throw new IOException("数据请求异常，请稍后再试");
            return data.getData();
        }
    }

    public ResponseParser(Type type) {
        super(type);
    }
}
