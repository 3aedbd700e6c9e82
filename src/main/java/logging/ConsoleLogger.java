package logging;

import app.util.Logger;

/**
 * The video players' trace log; it goes to the app's Logger.
 */
public class ConsoleLogger {
    private static final String TAG = "ConsoleLogger";

    public static void log(String msg) {
        Logger.logDebug(TAG, msg);
    }
}
