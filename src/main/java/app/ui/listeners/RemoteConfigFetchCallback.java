package app.ui.listeners;

import android.util.Log;

import c.i.a.a.k.f_2;
import c.i.a.a.k.g_2;

/**
 * Completion handler for the config fetch. Only a successful task is applied; failures are only
 * logged.
 */
public class RemoteConfigFetchCallback implements c.i.a.a.k.c_2<Void> {
    public final RemoteConfigActivity remoteConfigActivity;

    public RemoteConfigFetchCallback(RemoteConfigActivity remoteConfigActivity) {
        this.remoteConfigActivity = remoteConfigActivity;
    }

    @Override
    public void a(g_2<Void> task) {
        try {
            if (task.e()) {
                Log.e("PROMATEL", "Sukses to fetch remote config");
                // This call must come before onConfigFetched, so the refresh sees the state it
                // leaves.
                remoteConfigActivity.remoteConfig.a();
                RemoteConfigActivity.onConfigFetched(remoteConfigActivity);
            }
            else {
                // Success logs under "PROMATEL" and failures under "DNY_RC", so filter on both
                // tags.
                Log.e("DNY_RC", "Failed to fetch remote config. " + task.b().toString());
            }
        }
        catch (f_2 exception) {
            Log.e("DNY_RC", "Fatal Error when fetching remote config. ");
            // The generic line is always logged. The detail line is added only when a message
            // exists.
            if (exception.getLocalizedMessage() != null) {
                Log.e("DNY_RC", "Fatal Error when fetching remote config. " + exception.getLocalizedMessage());
            }
        }
    }
}
