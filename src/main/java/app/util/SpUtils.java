package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melromex.phonemanager.parent.constant.MyApplication;

/**
 * The app's key-value store: one SharedPreferences file. Values are written by their runtime type
 * (String, Integer, Long, Float, Boolean) and read back by the type of the default given; the
 * getters without a Context read through the application. Missing strings read as "".
 */
public class SpUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getWithContext(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static Object get(String key, Object defaultValue) {
        return getWithContext(MyApplication.getInstance(), key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static String getString(String key) {
        return getString(MyApplication.getInstance(), key);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static Object getValue(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return getWithContext(context, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(MyApplication.getInstance(), key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        put(context, key, value);
    }

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static void putWithContext(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
