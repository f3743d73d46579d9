package app.sync;

import com.dalleza.promotor.services.DataSyncService;

import org.greenrobot.eventbus.EventBus;

import app.sync.model.SyncResult;
import app.util.AppLog;
import app.util.ThemeHelper;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the data file. The body is streamed to disk (and unpacked when the url names a zip) on
 * a worker thread, since reading it on the main thread is not allowed. After a good download the
 * units the user deleted are removed again, the new version marker (targetName) is stored and the
 * cached vehicle count is dropped. The service is stopped and the result posted back on the main
 * thread, where MainActivity.onEvent touches its views.
 */
public class FileDownloadCallback implements Callback<ResponseBody> {
    public final DataSyncService service;
    public final String url;
    public final String targetName;

    public FileDownloadCallback(DataSyncService service, String url, String targetName) {
        this.service = service;
        this.url = url;
        this.targetName = targetName;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
        final ResponseBody body = response.body();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A failed HTTP reply has no body, which downloadFile reports as false.
                boolean saved = service.downloadFile(body, service.isZipName(url));
                if (saved) {
                    service.removeDeletedVehicles();
                    ThemeHelper.setLastSyncDate(service, targetName);
                    // Zero makes DataCountThread count the new file.
                    ThemeHelper.setCachedVehicleCount(service, 0);
                }
                finish(call, saved);
            }
        }).start();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLog.log("SYNC SERVICE - download failed: " + t.getMessage());
        finish(call, false);
    }

    /**
     * Stops the service and posts the result on the main thread. A download the user cancelled
     * fails with the cancel message.
     */
    public final void finish(final Call<ResponseBody> call, final boolean success) {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                AppLog.log("SYNC SERVICE - finished, success = " + success);
                String message = !success && call.isCanceled() ? CancelSyncReceiver.CANCELLED_MESSAGE : null;
                // Stopping first ends the offline mode of the download, so the refreshes
                // MainActivity runs on the result can read the new data.
                service.stopSync();
                EventBus.getDefault().postSticky(new SyncResult(success, success ? 200 : 0, message));
            }
        });
    }
}
