/*
 * Retrofit callback for the import screen's authorization check. It hides the loading panel on
 * every outcome and shows the error panel when the request fails or the reply has no body.
 * Otherwise it acts on the status code.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.models.User;
import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

import app.database.VehicleRealmStore;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthCallback implements Callback<BaseApiResponseModel> {

    public final ImportDataActivityBackup activity;

    public AuthCallback(ImportDataActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        activity.relLoadingAuth.setVisibility(View.GONE);
        if (response.body() == null) {
            activity.relErrorAuth.setVisibility(View.VISIBLE);
        } else {
            User user = response.body().getUser();
            BaseApiResponseModel.Message status = response.body().getStatus();

            // ensureLoggedIn runs for every reply that has a body, before any status is checked.
            boolean userValid = AppUtils.ensureLoggedIn(activity, user);
            // A 200 whose user fails ensureLoggedIn falls past the 205 and 403 branches to the
            // login redirect.
            if (status.getCode() == 200 && userValid) {
                if (user != null) {
                    VehicleRealmStore.saveLoggedUser(user);
                    activity.relAuth.setVisibility(View.GONE);
                    activity.relNonPremium.setVisibility(View.GONE);
                }
            } else if (status.getCode() == 205) {
                // 205 saves the user whatever ensureLoggedIn returned and leaves the panels as
                // they are.
                VehicleRealmStore.saveLoggedUser(user);
            } else if (status.getCode() == 403) {
                activity.relNonPremium.setVisibility(View.VISIBLE);
                activity.tvInfoPremium.setText(status.getMessage());

                // Recorded as a failed import with a count of 0 and the server's message.
                ImportDataActivityBackup.addImportLog(activity, false, 0, status.getMessage());
            } else {
                // Any other code, for example 401, sends the user to the login screen.
                ImportDataActivityBackup.redirectToLogin(activity);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        activity.relLoadingAuth.setVisibility(View.GONE);
        activity.relErrorAuth.setVisibility(View.VISIBLE);
    }

}
