/*
 * Each method takes its arguments and returns at once, so callers in the other utilities pay only
 * for building the arguments, such as concatenated strings.
 */
package app.util;

// Logging hooks; all output is disabled.
public abstract class Logger {
	public static void logDebug(String tag, String msg) {
	}

	public static void logInfo(String tag, String msg) {
	}

	public static void logVerbose(String tag, String msg) {
	}

	public static void logWarn(String tag, String msg) {
	}

	public static void logThrowable(Throwable tr) {
	}

	public static void logException(Exception e) {
	}

	public static void logObject(String tag, Object obj) {
	}

}
