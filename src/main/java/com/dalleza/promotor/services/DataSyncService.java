/*
 * Runs the data sync as a foreground service. Each start posts an ongoing notification with a
 * cancel action, then sends either a full or an incremental database sync request. The field
 * `call` holds whichever request was enqueued last, so a cancel can reach it. The callback,
 * receiver and progress-listener objects created here each get a reference to this service. This
 * class never calls the download, file-writing, unzip, cleanup and stop methods itself. `stopSync`
 * unregisters the receiver that `buildCancelAction` registers, so it must run only after a start
 * command.
 */
package com.dalleza.promotor.services;

import android.support.v4.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import promotor.app.Session;
import app.database.DatabaseHelper;
import app.database.VehicleRealmStore;
import promotor.network.ApiService;
import promotor.network.ProgressListener;
import app.sync.CancelSyncReceiver;
import app.sync.FileDownloadCallback;
import app.sync.SyncApiCallback;
import app.sync.SyncProgressNotifier;
import app.util.AppLog;
import app.util.AppUtils;
import app.util.ThemeHelper;

import com.dalleza.promotor.R;
import com.dalleza.promotor.models.Vehicle;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DataSyncService extends Service {

    public Handler handler;
    public Toast toast;
    /**
     * Holds the most recently enqueued request: first the sync call from `startSync`, later the
     * download call from `startFileDownload`.
     */
    public Call call;
    /**
     * Passed to the download client's interceptor in `startFileDownload`, so download progress
     * reaches this listener.
     */
    public ProgressListener syncListener = new SyncProgressNotifier(this);
    /**
     * Registered in `buildCancelAction` for the "cancel" action and unregistered in `stopSync`.
     */
    public BroadcastReceiver cancelReceiver = new CancelSyncReceiver(this);
    public long syncTimestamp;
    public long syncDeadline;
    public NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log("SYNC SERVICE - Creating");
        handler = new Handler();
        toast = new Toast(this);
    }

    @Override
    public void onDestroy() {
        AppLog.log("SYNC SERVICE - Destroying");
        toast = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.log("SYNC SERVICE - Starting id " + startId);

        // Defaults to an incremental sync; an intent that is null, has no extras or lacks
        // "forceUpdate" keeps false.
        boolean force = false;
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("forceUpdate")) {
                force = intent.getExtras().getBoolean("forceUpdate");
            }
        }

        // Notification channels exist only from Android O on; below that the empty id is passed
        // and not used.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = AppUtils.createSyncChannel(this);
        }

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setContentTitle("Promatel");
        builder.setTicker("Pembaruan data sedang berlangsung");
        builder.setContentText("Pembaruan data sedang berlangsung");
        builder.setSubText("Pembaruan data sedang berlangsung");
        builder.addAction(buildCancelAction());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker("Pembaruan data berlangsung");
        builder.setWhen(0L);
        builder.setOngoing(true);
        Notification notification = builder.build();
        // Promotes the service to the foreground with notification id 1 before the network work
        // begins.
        startForeground(1, notification);
        startSync(force);
        // START_STICKY asks the system to recreate the service if it is killed; a recreated start
        // may carry a null intent, which the null checks above handle.
        return START_STICKY;
    }

    public final NotificationCompat.Action buildCancelAction() {
        // This registers the receiver on every call. Unregistering a receiver that is not
        // registered throws, so stopSync must only run after this.
        // Android 13 and later need the receiver marked as not exported; it only hears this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelReceiver, new IntentFilter("cancel"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cancelReceiver, new IntentFilter("cancel"));
        }
        // This implicit intent matches the "cancel" filter registered just above, so tapping the
        // action reaches `cancelReceiver`.
        Intent intent = new Intent("cancel");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across repeated starts
        // instead of creating new ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Action(R.drawable.ic_cancel_sync, "Batal", pendingIntent);
    }

    public final void startSync(boolean isForced) {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // A sync response may take up to three minutes to read, while connecting is limited to one
        // minute.
        httpBuilder.readTimeout(3L, TimeUnit.MINUTES);
        httpBuilder.connectTimeout(1L, TimeUnit.MINUTES);
        // Restricts the client to the single connection spec from `AppUtils.tlsConnectionSpec`.
        httpBuilder.connectionSpecs(Collections.singletonList(AppUtils.tlsConnectionSpec()));

        ApiService apiService = AppUtils.createApiWithClient(httpBuilder.build());
        call = apiService.syncDatabase(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this));
        // The stored call is the one enqueued, so the cancel action reaches the incremental call too
        Call syncCall = call;

        String lastUpdate = ThemeHelper.getLastSyncDate(this);
        // Example: forced=true gives the full call; forced=false with no stored sync date (a first
        // sync) also gives the full call; forced=false with a stored date sends only changes since
        // that date.
        if (!isForced && lastUpdate != null) {
            call = syncCall = apiService.syncDatabaseSince(Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this), lastUpdate);
        }
        syncCall.enqueue(new SyncApiCallback(this));
    }

    public final void removeDeletedVehicles() {
        // A null or empty result skips the loop, so nothing is deleted.
        List<Vehicle> toDelete = VehicleRealmStore.listDeletedVehicles(null);
        if (toDelete != null && toDelete.size() > 0) {
            for (Vehicle vehicle : toDelete) {
                DatabaseHelper.getInstance(this).deleteVehicle(vehicle);
            }
        }
    }

    public final void stopSync() {
        // Offline mode is cleared before the service stops, undoing the flag set during
        // `downloadFile`.
        Session.getInstance().setOfflineMode(false);
        unregisterReceiver(cancelReceiver);
        // An explicit stopSelf ends the service, and START_STICKY does not bring back a service
        // stopped this way.
        stopSelf();
    }

    public final void startFileDownload(String fileUrl, String versionCode) {
        // Replacing `call` here lets the cancel action reach the download as well as the sync
        // request.
        call = AppUtils.createApiWithInterceptor(syncListener).downloadUrl(fileUrl);
        call.enqueue(new FileDownloadCallback(this, fileUrl, versionCode));
    }

    public final boolean isZipName(String url) {
        // Plain substring match: "a/b.zip?v=2" counts as a zip, and so does any URL with ".zip"
        // elsewhere in it.
        return url.contains(".zip");
    }

    // Writes the response body to disk; a zip archive is unpacked into the data folder and then removed
    public final boolean downloadFile(ResponseBody body, boolean isZip) {
        // A plain download is written straight into the database folder; a zip goes into a "zip"
        // subfolder whose parent directories are created first.
        File file = new File(AppUtils.getDatabasePath(this) + "/kendaraan");
        if (isZip) {
            file = new File(AppUtils.getDatabasePath(this) + "/zip/kendaraan.zip");
            file.getParentFile().mkdirs();
        }
        try {
            // Its result is ignored; if the file already exists, FileOutputStream below truncates
            // it.
            file.createNewFile();
            byte[] buffer = new byte[2048];

            InputStream is = null;
            FileOutputStream os = null;

            try {
                if (body != null) {
                    body.contentLength();

                    is = body.byteStream();
                    os = new FileOutputStream(file);

                    Session.getInstance().setOfflineMode(true);
                    while (true) {
                        // Copies in 2048-byte chunks until read returns -1 at end of stream.
                        int read = is.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        os.write(buffer, 0, read);
                    }

                    os.flush();
                    Session.getInstance().setOfflineMode(true);
                    if (isZip) {
                        boolean unzipped = unzip(file, new File(AppUtils.getDatabasePath(this)));
                        // The archive is deleted whether or not extraction succeeded; only the
                        // return value reports failure.
                        file.delete();
                        if (!unzipped) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // If close throws here, that IOException replaces even a pending `return true` and
                // reaches the outer catch, which returns false.
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean unzip(File zipFile, File targetDir) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            // The canonical target path is compared below with each entry's canonical path, after
            // any ".." parts are resolved.
            String targetPath = targetDir.getCanonicalPath();
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDir, ze.getName());
                String filePath = file.getCanonicalPath();
                // Example: with target /d, entry "../x" resolves to /x and is rejected. The
                // IOException is caught below and becomes a false return.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator))
                    throw new IOException("Entry is outside of the target directory: " +
                            ze.getName());
                // A directory entry is created itself; a file entry needs its parent folder.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // Reading from the ZipInputStream returns -1 at the end of the current entry,
                    // not the whole archive.
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    fout.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns false, but files extracted before it stay in the target folder.
            return false;
        } finally {
            zis.close();
        }

        return true;
    }

}
