/*
 * Two-way JSON conversion: one method builds a JSONObject from an object's fields, and the other
 * fills the fields from a JSON string.
 */
package com.dorbebex.updater.upsdk.api;

import org.json.JSONException;
import org.json.JSONObject;

public interface JSONable {
    JSONObject writeToJSON() throws JSONException;

    void readFromJSON(String paramString) throws JSONException;
}
