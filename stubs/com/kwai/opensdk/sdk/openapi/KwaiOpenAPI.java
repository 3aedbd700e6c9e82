// Stands in for Kwai OpenSDK's com.kwai.opensdk.sdk.openapi.KwaiOpenAPI (not served). No Kuaishou
// app is reachable here, so no response ever comes to the listeners.
package com.kwai.opensdk.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class KwaiOpenAPI {
    private final List<IKwaiAPIEventListener> listeners = new ArrayList<>();

    public KwaiOpenAPI(Context context) {
    }

    // Spelled as the SDK spells it.
    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        listeners.add(listener);
    }
}
