/*
 * Thread that runs after a request failure. It logs the attempt count, sleeps for LoginActivity's
 * current retry delay, then registers the same user id and token again. The delay is read when run
 * starts, and an interruption skips the re-registration.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.LoginActivity;

import app.util.AppLog;

public class FcmRetryOnFailureThread extends Thread {

    public final LoginFcmRegisterCallback callback;

    public FcmRetryOnFailureThread(LoginFcmRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            AppLog.log("GAGAL register FCM token ke server percobaan ke " + LoginActivity.getAttemptCount(callback.activity));
            Thread.sleep(LoginActivity.getRetryDelay(callback.activity));
            LoginActivity.invokeRegisterDeviceToken(callback.activity, callback.userId, callback.token);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
