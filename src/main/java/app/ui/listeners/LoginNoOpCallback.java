/*
 * Retrofit callback that ignores both the reply and any failure, so a call made with it has no
 * effect on the login screen.
 */
package app.ui.listeners;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.views.activities.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNoOpCallback implements Callback<BaseApiResponseModel> {
    public final LoginActivity activity;

    public LoginNoOpCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    /**
     * The response body is never read, not even its status code.
     */
    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {

    }
}
