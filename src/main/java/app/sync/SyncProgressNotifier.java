package app.sync;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dalleza.promotor.R;
import com.dalleza.promotor.services.DataSyncService;

import app.util.AppUtils;
import promotor.network.ProgressListener;

/**
 * Shows the download progress of the data file in the sync notification (id 1). It runs on the
 * thread that reads the body, and redraws the notification at most every UPDATE_INTERVAL ms
 * (syncTimestamp holds the time of the last redraw), plus once when the body is read to the end.
 */
public class SyncProgressNotifier implements ProgressListener {
    public static final long UPDATE_INTERVAL = 500L;

    public final DataSyncService service;

    public SyncProgressNotifier(DataSyncService service) {
        this.service = service;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // A cancelled sync has removed its notification; it must not come back.
        if (service.call != null && service.call.isCanceled()) return;

        long now = System.currentTimeMillis();
        if (!done && now - service.syncTimestamp < UPDATE_INTERVAL) return;
        service.syncTimestamp = now;

        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = AppUtils.createSyncChannel(service);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId);
        builder.setContentTitle("Promatel");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        if (done) {
            builder.setContentText("Menyiapkan data baru...");
            builder.setProgress(0, 0, true);
        } else if (contentLength > 0) {
            int percent = (int) (bytesRead * 100 / contentLength);
            builder.setContentText("Mengunduh data " + percent + "%");
            builder.setProgress(100, percent, false);
        } else {
            builder.setContentText("Mengunduh data " + (bytesRead / 1024) + " KB");
            builder.setProgress(0, 0, true);
        }
        // The same "cancel" broadcast as the first notification's action; its receiver is
        // already registered by the service.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(service, 0, new Intent("cancel"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(new NotificationCompat.Action(R.drawable.ic_cancel_sync, "Batal", cancelIntent));
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        service.notificationManager.notify(1, builder.build());
    }
}
