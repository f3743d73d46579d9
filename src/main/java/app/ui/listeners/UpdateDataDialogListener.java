/*
 * Dialog button handler that starts a data sync through MainActivity.startSync(true) unless
 * DataSyncService is already running. In both cases the user gets a long Toast saying that the
 * update has started.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.AppUtils;
import com.dalleza.promotor.services.DataSyncService;
import com.dalleza.promotor.views.activities.MainActivity;

public class UpdateDataDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public UpdateDataDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This check keeps the handler from starting a second sync while the service is already
        // running.
        if (AppUtils.isServiceRunning(activity, DataSyncService.class)) {
            Toast.makeText(activity, "Update data sudah dimulai. Anda bisa tetap bekerja selama proses update berlangsung.", Toast.LENGTH_LONG).show();
            return;
        }

        activity.startSync(true);
        Toast.makeText(activity, "Update data sudah dimulai. Anda bisa tetap bekerja selama proses update berlangsung", Toast.LENGTH_LONG).show();
    }
}
