/*
 * Integer settings read and written by key in the default SharedPreferences file, shared by every
 * caller.
 */
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Whole-number settings kept in the app's default SharedPreferences.
 */
public class SharedPrefs {

    /**
     * Gives defaultValue for a key that was never stored.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a getInt
     * right after sees the new value.
     */
    public static void setValue(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
