/*
 * Completion handler for the Remote Config fetch started by RemoteConfigActivity: on success it
 * activates the fetched values and has the activity reread its flag; on failure it logs the task's
 * exception.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public class RemoteConfigFetchCallback implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public final RemoteConfigActivity remoteConfigActivity;

    public RemoteConfigFetchCallback(RemoteConfigActivity remoteConfigActivity) {
        this.remoteConfigActivity = remoteConfigActivity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        try {
            if (task.isSuccessful()) {
                Log.e("PROMATEL", "Sukses to fetch remote config");
                // Activation must come before onConfigFetched so the reread sees the new values
                // rather than the old ones.
                remoteConfigActivity.remoteConfig.activateFetched();
                RemoteConfigActivity.onConfigFetched(remoteConfigActivity);
            }
            else {
                Log.e("DNY_RC", "Failed to fetch remote config. " + task.getException().toString());
            }
        }
        catch (RuntimeExecutionException exception) {
            // A RuntimeExecutionException raised while reading the task is logged instead of
            // crashing, with its message added when it has one.
            Log.e("DNY_RC", "Fatal Error when fetching remote config. ");
            if (exception.getLocalizedMessage() != null) {
                Log.e("DNY_RC", "Fatal Error when fetching remote config. " + exception.getLocalizedMessage());
            }
        }
    }
}
