/*
 * Runs the retry on its own thread so the sleep does not block the Retrofit callback that starts
 * it. The delay is read from LoginActivity when run begins.
 */
package app.ui.listeners;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.views.activities.LoginActivity;

import app.util.AppLog;
import retrofit2.Response;

/**
 * Handles a non-200 registration reply: it logs it, waits the current delay, then registers again
 * with the same user id and token.
 */
public class FcmRetryOnResponseThread extends Thread {

    public final LoginFcmRegisterCallback callback;
    public final Response<BaseApiResponseModel> response;

    public FcmRetryOnResponseThread(LoginFcmRegisterCallback callback, Response<BaseApiResponseModel> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // The log carries the server's status message when a body came back, and only the HTTP
            // code otherwise.
            AppLog.log("GAGAL register FCM token ke server percobaan ke " + LoginActivity.getAttemptCount(callback.activity)
                    + (response.body() != null ? ". Message = " + response.body().getStatus().getMessage() : ", HTTP " + response.code()));
            Thread.sleep(LoginActivity.getRetryDelay(callback.activity));
            // Skipped if the sleep is interrupted: the stack trace is printed and the thread ends.
            LoginActivity.invokeRegisterDeviceToken(callback.activity, callback.userId, callback.token);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
