// Stand-in for the app's string key-value store library (not served), kept in SharedPreferences.
package ext.helper.files;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(Context context) {
        preferences = context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE);
    }

    /** Stores value under key. */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The value stored under key, or defaultValue when there is none. */
    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** Removes key. */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
