/*
 * Dialog button listener that starts a data sync unless DataSyncService is already running. In
 * both cases it shows the same short toast that points to the status-bar notification.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dalleza.promotor.services.DataSyncService;
import com.dalleza.promotor.views.activities.MainActivity2;

import app.util.AppUtils;

public class MainSyncDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity2 activity;

    public MainSyncDialogListener(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean isSyncServiceRunning = AppUtils.isServiceRunning(activity, DataSyncService.class);
        // Checking the service first means confirming while a sync runs only shows the toast and
        // starts nothing new.
        if (isSyncServiceRunning) {
            Toast.makeText(activity, "Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi " +
                    "statusbar", Toast.LENGTH_SHORT).show();
        } else {
            MainActivity2.startSyncFromActivity(activity, true);
            Toast.makeText(activity, "Pembaruan data sedang berjalan. Ikuti perkembangannya di notifikasi " +
                    "statusbar", Toast.LENGTH_SHORT).show();
        }
    }
}
