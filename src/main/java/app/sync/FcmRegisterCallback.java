package app.sync;

import android.os.Handler;
import android.os.Looper;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.services.FCMInstanceIdService;

import app.util.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the register_notifkey reply for a refreshed push token. A reply other than 200, or no
 * reply, counts as a failed attempt: the token is sent again after the service's retry delay, which
 * then doubles. Once maxRetries attempts have failed, no further try is scheduled.
 */
public class FcmRegisterCallback implements Callback<BaseApiResponseModel> {
    public final FCMInstanceIdService service;
    public final int userId;
    public final String token;

    public FcmRegisterCallback(FCMInstanceIdService service, int userId, String token) {
        this.service = service;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        BaseApiResponseModel body = response.body();
        if (body != null && body.getStatus().getCode() == 200) {
            AppLog.log("SUKSES register FCM token ke server percobaan ke " + (service.retryCount + 1));
            return;
        }
        AppLog.log("GAGAL register FCM token ke server, HTTP " + response.code()
                + (body != null ? ". Message = " + body.getStatus().getMessage() : ""));
        retry();
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        AppLog.log("GAGAL register FCM token ke server: " + t.getMessage());
        retry();
    }

    /** Counts the failed attempt and sends the token again once the current delay has passed. */
    public final void retry() {
        service.retryCount++;
        if (service.retryCount >= service.maxRetries) {
            AppLog.log("GAGAL register FCM token ke server setelah berkalikali coba");
            return;
        }
        long delay = service.retryDelay;
        service.retryDelay = delay * 2;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                service.sendTokenToServer(userId, token);
            }
        }, delay);
    }
}
