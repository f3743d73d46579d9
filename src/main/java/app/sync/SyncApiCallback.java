package app.sync;

import com.dalleza.promotor.api.models.SyncApiResponseModel;
import com.dalleza.promotor.services.DataSyncService;

import org.greenrobot.eventbus.EventBus;

import app.sync.model.SyncResult;
import app.util.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the sync_database reply. Code 200 starts the download of the data file, whose version
 * marker goes along to be stored once the file is in place. Any other reply, or no reply (also
 * after a cancel), ends the sync with a failed result carrying the server's code and message.
 */
public class SyncApiCallback implements Callback<SyncApiResponseModel> {
    public final DataSyncService service;

    public SyncApiCallback(DataSyncService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<SyncApiResponseModel> call, Response<SyncApiResponseModel> response) {
        SyncApiResponseModel body = response.body();
        if (body != null && body.getStatus().getCode() == 200) {
            AppLog.log("SYNC SERVICE - downloading " + body.getFileUrl());
            service.startFileDownload(body.getFileUrl(), body.getVersionCode());
            return;
        }

        int code = 0;
        String message = null;
        if (body != null) {
            code = body.getStatus().getCode();
            message = body.getStatus().getMessage();
        }
        service.stopSync();
        EventBus.getDefault().postSticky(new SyncResult(false, code, message));
    }

    @Override
    public void onFailure(Call<SyncApiResponseModel> call, Throwable t) {
        // A call cancelled by CancelSyncReceiver ends here too.
        AppLog.log("SYNC SERVICE - sync request failed: " + t.getMessage());
        service.stopSync();
        EventBus.getDefault().postSticky(new SyncResult(false, 0, call.isCanceled() ? CancelSyncReceiver.CANCELLED_MESSAGE : null));
    }
}
