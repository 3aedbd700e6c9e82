package com.melromex.phonemanager.parent.ui.view.javascriptBridge;

import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.util.Logger;

/**
 * WebViewClient that links the H5 page's JavaScript with handlers registered on the native side.
 *
 * When a page finishes loading, the client injects window.WebViewJavascriptBridge with
 * registerHandler(name, handler(data, responseCallback)) and callHandler(name, data,
 * responseCallback). It then calls the functions the page queued in window.WVJBCallbacks and fires
 * the document event "WebViewJavascriptBridgeReady".
 *
 * Messages are JSON objects in both directions: {handlerName, data, callbackId} for a call and
 * {responseId, responseData} for its answer. The page sends them through the "_WVJBNative"
 * JavaScript interface, and the native side delivers them with
 * WebViewJavascriptBridge._handleMessageFromNative. Handlers run on the main thread.
 */
public class X5WVJBWebViewClient extends WebViewClient {

    private static final String TAG = "X5WVJBWebViewClient";

    private static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var handlers = {}, callbacks = {}, uniqueId = 0;"
            + "function send(message, responseCallback) {"
            + "  if (responseCallback) { var id = 'js_cb_' + (++uniqueId); callbacks[id] = responseCallback; message.callbackId = id; }"
            + "  _WVJBNative.send(JSON.stringify(message));"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            + "  registerHandler: function(name, handler) { handlers[name] = handler; },"
            + "  callHandler: function(name, data, responseCallback) {"
            + "    if (typeof data == 'function') { responseCallback = data; data = null; }"
            + "    send({handlerName: name, data: data}, responseCallback);"
            + "  },"
            + "  _handleMessageFromNative: function(message) {"
            + "    if (message.responseId) {"
            + "      var callback = callbacks[message.responseId]; delete callbacks[message.responseId];"
            + "      if (callback) { callback(message.responseData); }"
            + "      return;"
            + "    }"
            + "    var handler = handlers[message.handlerName];"
            + "    if (!handler) { return; }"
            + "    handler(message.data, function(responseData) {"
            + "      if (message.callbackId) { send({responseId: message.callbackId, responseData: responseData}); }"
            + "    });"
            + "  }"
            + "};"
            + "var setupCallbacks = window.WVJBCallbacks || []; delete window.WVJBCallbacks;"
            + "for (var i = 0; i < setupCallbacks.length; i++) { setupCallbacks[i](WebViewJavascriptBridge); }"
            + "var event = document.createEvent('Events'); event.initEvent('WebViewJavascriptBridgeReady');"
            + "event.bridge = WebViewJavascriptBridge; document.dispatchEvent(event);"
            + "})();";

    protected WebView webView;
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private long uniqueId = 0;

    public X5WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "_WVJBNative");
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
            dispatchMessage(message);
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(BRIDGE_JS, null);
    }

    /**
     * Called by the page's bridge script on the JavaBridge thread.
     */
    @JavascriptInterface
    public void send(String messageJson) {
        webView.post(() -> handleMessage(messageJson));
    }

    private void handleMessage(String messageJson) {
        try {
            JSONObject message = new JSONObject(messageJson);
            if (message.has("responseId")) {
                WVJBResponseCallback responseCallback = responseCallbacks.remove(message.getString("responseId"));
                if (responseCallback != null) {
                    responseCallback.callback(message.opt("responseData"));
                }
                return;
            }
            WVJBHandler handler = messageHandlers.get(message.optString("handlerName"));
            if (handler == null) {
                Logger.logWarn(TAG, "no handler for message: " + messageJson);
                return;
            }
            String callbackId = message.optString("callbackId", null);
            handler.request(message.opt("data"), data -> {
                if (callbackId == null) {
                    return;
                }
                try {
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                    dispatchMessage(response);
                } catch (JSONException e) {
                    Logger.logException(e);
                }
            });
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    private void dispatchMessage(JSONObject message) {
        String script = "window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleMessageFromNative(" + message + ");";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
