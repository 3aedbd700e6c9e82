package base.phone.manager.parent.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A JSON array read into a modifiable list, e.g. the app list an app picker returns as text.
 */
public class JsonUtils {

    public static <T> List<T> fromJson(String json, Class<T[]> arrayClass) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, arrayClass)));
    }

    public static <T> List<T> toList(String json, Class<T[]> arrayClass) {
        return fromJson(json, arrayClass);
    }
}
