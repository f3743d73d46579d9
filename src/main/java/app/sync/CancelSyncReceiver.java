package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalleza.promotor.services.DataSyncService;

import app.util.AppLog;

/**
 * Receives the "cancel" broadcast of the sync notification's "Batal" action and cancels the running
 * request or download. The cancelled call's callback (SyncApiCallback or FileDownloadCallback)
 * then reports the sync as cancelled and stops the service, so the service is stopped once only.
 */
public class CancelSyncReceiver extends BroadcastReceiver {
    /** The result message of a sync the user cancelled. */
    public static final String CANCELLED_MESSAGE = "Pembaruan data dibatalkan.";

    public final DataSyncService service;

    public CancelSyncReceiver(DataSyncService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.log("SYNC SERVICE - cancelled by the user");
        if (service.call != null) {
            service.call.cancel();
        }
    }
}
