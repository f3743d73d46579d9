/*
 * Shows the new-data label only when the sync status call returns a body whose status code is 200.
 * An empty body, any other code, or a failed call hides the label.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.views.activities.MainActivity2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainSyncStatusCallback implements Callback<BaseApiResponseModel> {
    public final MainActivity2 activity;

    public MainSyncStatusCallback(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        BaseApiResponseModel model = response.body();
        if (model == null) {
            activity.newDataLabel.setVisibility(View.GONE);
        } else {
            int statusCode = model.getStatus().getCode();
            // Any other code, for example 204, hides the label just as a missing body does.
            if (statusCode == 200) {
                activity.newDataLabel.setVisibility(View.VISIBLE);
            } else {
                activity.newDataLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        activity.newDataLabel.setVisibility(View.GONE);
    }
}
