/*
 * Checks the logged-in user on the main screen and updates the screen from the reply's status
 * code. A 200 reply with a logged-in user saves the user and shows the username. A 205 reply does
 * the same and shows the expired-version panel. Any other outcome clears the username, hides that
 * panel and redirects to login. An empty body or a failed call leaves the screen unchanged.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.models.User;
import com.dalleza.promotor.views.activities.MainActivity2;

import app.database.VehicleRealmStore;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainUserCheckCallback implements Callback<BaseApiResponseModel> {
    public final MainActivity2 activity;

    public MainUserCheckCallback(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        if (response.body() == null) {
            return;
        }
        final User user = response.body().getUser();
        final BaseApiResponseModel.Message message = response.body().getStatus();
        // ensureLoggedIn runs before the code is checked, so it is called for every non-empty
        // reply, including ones that end in a redirect.
        final boolean authenticatedUser = AppUtils.ensureLoggedIn(activity, user);
        // A 200 reply for which ensureLoggedIn is false does not match 205, so it falls to the
        // redirect branch.
        if(message.getCode() == 200 && authenticatedUser) {
            if (user != null) {
                VehicleRealmStore.saveLoggedUser(user);
                activity.usernameText.setText(user.getUsername());
            }
        } else if (message.getCode() == 205) {
            // Code 205 shows the expired-version panel but still saves the user, when the reply
            // has one, and shows the username.
            activity.relExpiredAppVersion.setVisibility(View.VISIBLE);
            if (user != null) {
                VehicleRealmStore.saveLoggedUser(user);
                activity.usernameText.setText(user.getUsername());
            }
        }  else {
            activity.relExpiredAppVersion.setVisibility(View.GONE);
            activity.usernameText.setText("");
            MainActivity2.redirectToLogin(activity);
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {

    }
}
