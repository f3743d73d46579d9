/*
 * Handles the import screen's authorization reply. It always hides the loading panel first. An
 * empty body or a failed call shows the error panel. Otherwise the status code decides: 200 with a
 * logged-in user saves the user and hides the auth and non-premium panels, 205 saves the user, 403
 * shows the premium notice and logs it, and any other code redirects to login.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.models.User;
import com.dalleza.promotor.views.activities.ImportDataActivity;

import app.database.VehicleRealmStore;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImportDataAuthCheckCallback implements Callback<BaseApiResponseModel> {
    public final ImportDataActivity activity;

    public ImportDataAuthCheckCallback(ImportDataActivity importDataActivity) {
        activity = importDataActivity;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        activity.relLoadingAuth.setVisibility(View.GONE);
        if (response.body() == null) {
            activity.relErrorAuth.setVisibility(View.VISIBLE);
        } else {
            final User user = response.body().getUser();
            final BaseApiResponseModel.Message message = response.body().getStatus();
            final boolean authenticatedUser = AppUtils.ensureLoggedIn(activity, user);
            // A 200 reply for which ensureLoggedIn is false fails this test and, matching neither
            // 205 nor 403, falls through to the login redirect.
            if(message.getCode() == 200 && authenticatedUser) {
                if (user != null) {
                    VehicleRealmStore.saveLoggedUser(user);
                    activity.relAuth.setVisibility(View.GONE);
                    activity.relNonPremium.setVisibility(View.GONE);
                }
            } else if (message.getCode() == 205) {
                // Unlike the 200 branch, this saves the user without a null check and changes no
                // panel.
                VehicleRealmStore.saveLoggedUser(user);
            }  else if (message.getCode() == 403) {
                activity.relNonPremium.setVisibility(View.VISIBLE);
                activity.tvInfoPremium.setText(message.getMessage());
                ImportDataActivity.addImportLogFromTask(activity, false, 0, message.getMessage());
            } else {
                ImportDataActivity.redirectToLogin(activity);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        activity.relLoadingAuth.setVisibility(View.GONE);
        activity.relErrorAuth.setVisibility(View.VISIBLE);
    }
}
