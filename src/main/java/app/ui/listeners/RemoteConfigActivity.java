/*
 * Base activity that wires Firebase Remote Config into the lifecycle. onCreate sets up the
 * instance with developer mode off and a default of false for show_tanggal_data. Each onResume
 * fetches values, and because onCreate runs first, remoteConfig is already set.
 * RemoteConfigFetchCallback activates fetched values and calls onConfigFetched to reread the flag.
 * showViews and hideViews set VISIBLE or GONE on any number of views.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import android.support.v7.app.AppCompatActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigActivity extends AppCompatActivity {
    public FirebaseRemoteConfig remoteConfig;

    public void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingBuilder.setDeveloperModeEnabled(false);

        FirebaseRemoteConfigSettings configSettings = settingBuilder.build();
        remoteConfig.setConfigSettings(configSettings);
        // Defaults make getBoolean return false for the flag until a fetch has been activated.
        remoteConfig.setDefaults(defaultConfigMap());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRemoteConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchConfig();
    }

    public final HashMap<String, Object> defaultConfigMap() {
        HashMap<String, Object> defaultConfig = new HashMap<>();
        defaultConfig.put("show_tanggal_data", Boolean.FALSE);
        return defaultConfig;
    }

    public static void onConfigFetched(RemoteConfigActivity activity) {
        activity.refreshDateData();
    }

    public final void refreshDateData() {
        showDateDataSetting();
    }

    public final void fetchConfig() {
        long cacheExpiration = 3600L; //cache expire 1 jam
        // Developer mode is set off in setupRemoteConfig, so the one-hour expiry normally holds;
        // zero would bypass the cache.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new RemoteConfigFetchCallback(this));
        // Reads the current value right away without waiting for the fetch; the callback reads it
        // again after activation.
        refreshDateData();
    }

    public final void showDateDataSetting() {
        remoteConfig.getBoolean("show_tanggal_data");
    }

    public void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

}
