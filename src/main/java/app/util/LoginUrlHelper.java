package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query parameters of a scanned link, e.g. "https://x/join?joinCode=AB12&t=1" gives
 * {joinCode=AB12, t=1}. A parameter without "=" maps to "".
 */
public class LoginUrlHelper {

    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<>();
        int start = url.indexOf('?');
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (!pair.isEmpty()) {
                params.put(pair, "");
            }
        }
        return params;
    }

    public static Map<String, String> parse(String url) {
        return parseParams(url);
    }
}
