package app.util;

import android.util.Log;

/**
 * The app's log lines, all under one tag.
 */
public class AppLog {
    public static final String TAG = "Promotor";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
