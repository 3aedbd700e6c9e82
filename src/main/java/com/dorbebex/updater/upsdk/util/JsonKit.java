/*
 * Reads typed values from an org.json JSONObject without throwing. Each getter checks has(key)
 * first and otherwise returns a fallback: false for booleans, null for arrays and objects, an
 * empty string for strings, and 0 or the caller's default for numbers. The same fallback is
 * returned, with a logged warning, when the value cannot be converted or anything else throws.
 */
package com.dorbebex.updater.upsdk.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonKit {
   public static final String logTag = "JsonKit";

   /**
    * A null object also ends in the catch, since Throwable covers the NullPointerException from
    * has.
    */
   public static boolean getJsonBoolean(JSONObject object, String key) {
      boolean value = false;

      try {
         if (object.has(key)) {
            // getBoolean also accepts the strings "true" and "false" in any case; other values
            // fall back to false.
            value = object.getBoolean(key);
         }
      } catch (Throwable e) {
         Logger.warn("JsonKit", "get json boolean error" + e);
      }

      return value;
   }

   public static JSONArray getJsonArray(JSONObject object, String key) {
      JSONArray value = null;

      try {
         if (object.has(key)) {
            value = object.getJSONArray(key);
         }
      } catch (Throwable e) {
         Logger.warn("JsonKit", "get json array error" + e);
      }

      return value;
   }

   public static JSONObject getJsonObject(JSONObject object, String key) {
      JSONObject value = null;

      try {
         if (object.has(key)) {
            value = object.getJSONObject(key);
         }
      } catch (Throwable e) {
         Logger.warn("JsonKit", "get json object error" + e);
      }

      return value;
   }

   public static long getJsonLong(JSONObject object, String key) {
      return getJsonLongOrDefault(object, key, 0L);
   }

   public static String getJsonString(JSONObject object, String key) {
      String value = "";

      try {
         if (object.has(key)) {
            // getString coerces non-string values, so a stored number 5 comes back as "5".
            value = object.getString(key);
         }
      } catch (Throwable e) {
         Logger.warn("JsonKit", "get json string error" + e);
      }

      return value;
   }

   public static int getJsonIntOrDefault(JSONObject object, String key, int defaultValue) {
      int value = defaultValue;

      try {
         if (object.has(key)) {
            // getInt coerces numbers and numeric strings, so 12.9 or "12" give 12, while "abc"
            // leaves defaultValue.
            value = object.getInt(key);
         }
      } catch (Throwable e) {
         Logger.warn("JsonKit", "get json int error" + e);
      }

      return value;
   }

   public static long getJsonLongOrDefault(JSONObject object, String key, long defaultValue) {
      long value = defaultValue;

      try {
         if (object.has(key)) {
            value = object.getLong(key);
         }
      } catch (Throwable e) {
         Logger.warn("JsonKit", "get json long error" + e);
      }

      return value;
   }
}
