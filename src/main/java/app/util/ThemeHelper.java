package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide settings: the chosen theme, the state flags of the local databases, the cached
 * vehicle count and the version marker of the synced data.
 */
public class ThemeHelper {
    public static final String PREFS = "theme_helper";
    /** Black, the colour of the cards while no theme is chosen. */
    public static final String DEFAULT_COLOR = "#000000";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Back to the defaults: no theme, no data marker, no cached count. Runs at logout, when the
     * vehicle data is wiped too.
     */
    public static void resetTheme(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** The theme name ("BLUE", "BLACK" ...), null while none is chosen. */
    public static String getThemeName(Context context) {
        return prefs(context).getString("themeName", null);
    }

    public static void setColorName(Context context, String name) {
        prefs(context).edit().putString("themeName", name).apply();
    }

    /** The theme colour as "#RRGGBB", black while none is chosen. */
    public static String getThemeColor(Context context) {
        return prefs(context).getString("themeColor", DEFAULT_COLOR);
    }

    public static void setColorHex(Context context, String hex) {
        prefs(context).edit().putString("themeColor", hex).apply();
    }

    /** The version marker of the synced data; null before a sync (a full sync is then asked). */
    public static String getLastSyncDate(Context context) {
        return prefs(context).getString("lastSyncVersion", null);
    }

    /** Stores the version marker of the data file just synced. */
    public static void setLastSyncDate(Context context, String version) {
        prefs(context).edit().putString("lastSyncVersion", version).apply();
    }

    /** 0 when no count is cached. */
    public static int getCachedVehicleCount(Context context) {
        return prefs(context).getInt("vehicleCount", 0);
    }

    public static void setCachedVehicleCount(Context context, int count) {
        prefs(context).edit().putInt("vehicleCount", count).apply();
    }

    /** False while a database was just created or upgraded and its data not loaded yet. */
    public static void saveDatabaseState(Context context, boolean ready) {
        prefs(context).edit().putBoolean("databaseReady", ready).apply();
    }

    /** Records that the old vehicle rows were removed, so shouldClearVehicles turns false. */
    public static void markVehiclesCleared(Context context) {
        prefs(context).edit().putBoolean("vehiclesCleared", true).apply();
    }

    public static boolean shouldClearVehicles(Context context) {
        return !prefs(context).getBoolean("vehiclesCleared", false);
    }
}
