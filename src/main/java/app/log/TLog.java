/*
 * Writes debug and error messages to the Android log under tags prefixed with "TRuntime.". Each
 * message is written only when its level is loggable for that tag.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public final class TLog {
    public static void debug(String tag, String format, Object arg) {
        String loggingTag = tagFor(tag);
        // Level 3 is Log.DEBUG; String.format runs only when this check passes.
        if (Log.isLoggable(loggingTag, 3)) {
            Log.d(loggingTag, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Exception exception) {
        String loggingTag = tagFor(tag);
        // Level 6 is Log.ERROR.
        if (Log.isLoggable(loggingTag, 6)) {
            Log.e(loggingTag, message, exception);
        }
    }

    // Before API 26 log tags may be at most 23 characters long.
    public static String tagFor(String className) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            className = "TRuntime.".concat(className);
            // The prefix is 9 characters long, so a 21-character class name gives 30 characters
            // and is cut to the first 23, which keeps 14 characters of the name.
            if (className.length() > 23) {
                className = className.substring(0, 23);
            }
        } else {
            className = "TRuntime.".concat(className);
        }
        return className;
    }
}
