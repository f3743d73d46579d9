package app.ui.listeners;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.views.activities.LoginActivity;

import app.util.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * userId and token pass unchanged to every retry, while the running count lives on LoginActivity.
 */
public class LoginFcmRegisterCallback implements Callback<BaseApiResponseModel> {

    public final LoginActivity activity;
    public final int userId;
    public final String token;

    public LoginFcmRegisterCallback(LoginActivity activity, int userId, String token) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        // Non-200 replies, and error statuses with no body, never increment the count, so the
        // maximum does not cap them.
        if (response.body() != null && response.body().getStatus().getCode() == 200) {
            AppLog.log("SUKSES register FCM token ke server percobaan ke " + LoginActivity.getAttemptCount(activity));
        } else {
            // retry, then double the delay for the next attempt
            new FcmRetryOnResponseThread(this, response).start();
            // The retry above used the old delay. For example, 1000 ms becomes 2000 for the next
            // retry.
            LoginActivity.setRetryDelay(activity, LoginActivity.getRetryDelay(activity) * 2L);
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        // The count is incremented before the check, so starting from 0 with a maximum of 3, the
        // third failure gives up.
        LoginActivity.incrementAttemptCount(activity);
        if (LoginActivity.getAttemptCount(activity) < (LoginActivity.getMaxAttempts(activity))) {
            new FcmRetryOnFailureThread(this).start();
            LoginActivity.setRetryDelay(activity, LoginActivity.getRetryDelay(activity) * 2L);
        } else {
            AppLog.log("GAGAL register FCM token ke server setelah berkalikali coba");
        }
    }

}
