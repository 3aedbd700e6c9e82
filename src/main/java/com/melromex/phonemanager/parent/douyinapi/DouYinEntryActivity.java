/*
 * Handles the callback intent that the Douyin open SDK sends to this screen and reacts to the
 * request or response it carries. onCreate creates the SDK API object and calls handleIntent,
 * passing this activity as the handler that receives the parsed request or response. onRequest and
 * onResponse only log the payload fields, and the screen closes itself only for an authorization
 * response. The shown code neither stores nor forwards any result.
 */
package com.melromex.phonemanager.parent.douyinapi;

import android.content.Intent;
import android.os.Bundle;

import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import app.util.Logger;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends BaseActivity implements IApiEventHandler {
    public DouYinOpenApi authHandler;

    @Override
    public void onRequest(BaseReq request) {
        try {
            Logger.logDebug("XXXXXX", "Type:" + request.getType());
            Logger.logDebug("XXXXXX", "callerPackage:" + request.callerPackage);
            Logger.logDebug("XXXXXX", "callerVersion:" + request.callerVersion);
            Logger.logDebug("XXXXXX", "callerLocalEntry:" + request.callerLocalEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
    }

    @Override
    public void onResponse(BaseResp response) {
        try {
            Logger.logDebug("XXXXXX", "Type:" + response.getType());
            Logger.logDebug("XXXXXX", "errorMsg:" + response.errorMsg);
            Logger.logDebug("XXXXXX", "errorCode:" + response.errorCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only authorization responses close the screen; any other response type leaves it open.
        if (response instanceof Authorization.Response) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The API object must exist before handleIntent runs, because handleIntent calls back into
        // this activity's handler methods.
        this.authHandler = DouYinOpenApiFactory.create(this);
        this.authHandler.handleIntent(getIntent(), this);
    }
}
