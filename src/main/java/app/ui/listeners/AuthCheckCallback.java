/*
 * Retrofit callback for an authentication check started from MainActivity: it hides the check's
 * progress view, then branches on the status code in the response body. Code 200 with a passing
 * login check saves the user, resets the stored failure counter and unlocks the navigation drawer.
 * Code 205 shows the expired-version view and locks the drawer closed. Any other code clears the
 * username and opens login. A network failure instead increments the same counter and hands over
 * to the activity's checkForceAuth, so the counter holds the failures since the last 200 result.
 */
package app.ui.listeners;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import app.database.VehicleRealmStore;
import app.util.AppLog;
import app.util.AppUtils;
import app.util.SharedPrefs;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.models.User;
import com.dalleza.promotor.views.activities.MainActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthCheckCallback implements Callback<BaseApiResponseModel> {
    public final MainActivity activity;

    public AuthCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        // Hidden first so the progress indicator goes away even when the body is null and the
        // method returns early.
        activity.hideViews(activity.relProgressCheckAuth);

        if (response.body() == null) return;

        User user = response.body().getUser();
        BaseApiResponseModel.Message message = response.body().getStatus();
        // Evaluated before the status code is checked, so ensureLoggedIn runs for every non-null
        // body, whatever its code.
        boolean isOk = AppUtils.ensureLoggedIn(activity, user);

        if (message.getCode() == 200 && isOk) {
            if (user != null) {
                VehicleRealmStore.saveLoggedUser(user);
                activity.usernameText.setText(user.getUsername());
            }

            SharedPrefs.setValue(activity, "jumlahKaliGagalCheckAuth", 0);
            activity.hideViews(activity.relForceCheckAuth);
            activity.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, activity.navView);
        } else if (message.getCode() == 205) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("StopedByOldVersion"));
            activity.relExpiredAppVersion.setVisibility(View.VISIBLE);
            activity.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.navView);

            if (user != null) {
                VehicleRealmStore.saveLoggedUser(user);
                activity.usernameText.setText(user.getUsername());
            }
        } else {
            activity.relExpiredAppVersion.setVisibility(View.GONE);

            activity.usernameText.setText("");
            activity.openLogin();
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        activity.hideViews(activity.relProgressCheckAuth);

        AppLog.log("gagal checkAuth: " + t.getMessage());
        int jumlahKali = SharedPrefs.getInt(activity, "jumlahKaliGagalCheckAuth", 0) + 1;
        SharedPrefs.setValue(activity, "jumlahKaliGagalCheckAuth", jumlahKali);

        activity.checkForceAuth();
    }
}
