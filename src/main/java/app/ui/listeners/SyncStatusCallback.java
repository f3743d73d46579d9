/*
 * Retrofit callback that shows or hides MainActivity's new-data notice and sync button according
 * to a status check. Status 200 shows both and animates the sync card unless DataSyncService is
 * already running. A null body or any other code hides both.
 */
package app.ui.listeners;

import android.view.View;

import app.util.AppUtils;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.services.DataSyncService;
import com.dalleza.promotor.views.activities.MainActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncStatusCallback implements Callback<BaseApiResponseModel> {
    public final MainActivity activity;

    public SyncStatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        // Retrofit's body() is null for unsuccessful HTTP responses as well as empty ones, so
        // those responses also take the hiding branch.
        BaseApiResponseModel resp = response.body();

        if (resp == null) {
            // response empty
            activity.newDataAvailableText.setVisibility(View.GONE);
            activity.relFabSync.setVisibility(View.GONE);
            return;
        }

        if (resp.getStatus().getCode() == 200) {
            // nothing to show while a sync is already running
            if (AppUtils.isServiceRunning(activity, DataSyncService.class)) {
                return;
            }

            activity.newDataAvailableText.setVisibility(View.VISIBLE);
            activity.relFabSync.setVisibility(View.VISIBLE);
            AppUtils.animateView(activity.crdSync, 500L, true);
        } else {
            activity.newDataAvailableText.setVisibility(View.GONE);
            activity.relFabSync.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        // A network failure hides only the text, and relFabSync keeps its current visibility.
        activity.newDataAvailableText.setVisibility(View.GONE);
    }
}
