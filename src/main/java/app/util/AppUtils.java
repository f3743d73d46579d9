package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dalleza.promotor.PromotorApplication;
import com.dalleza.promotor.R;
import com.dalleza.promotor.api.models.BaseApiResponseModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import promotor.app.Session;
import promotor.network.ApiService;
import promotor.network.ProgressInterceptor;
import promotor.network.ProgressListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppUtils {

    /**
     * An API client with a default OkHttp client.
     */
    public static ApiService createApi() {
        return createApiWithClient(new OkHttpClient());
    }

    /**
     * An API client on the given OkHttp client, against R.string.api_base_url, reading JSON with
     * Gson.
     */
    public static ApiService createApiWithClient(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PromotorApplication.instance.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(ApiService.class);
    }

    /**
     * An API client whose response bodies report their download progress to the listener as they
     * are read.
     */
    public static ApiService createApiWithInterceptor(ProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new ProgressInterceptor(listener))
                .build();
        return createApiWithClient(client);
    }

    /**
     * Encrypted connections only: a client given just this spec refuses plain http.
     */
    public static ConnectionSpec tlsConnectionSpec() {
        return ConnectionSpec.MODERN_TLS;
    }

    /**
     * The phone's device id (IMEI) where the system still hands it out (READ_PHONE_STATE, before
     * Android 10); otherwise, and on any refusal, the ANDROID_ID of this device.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getDeviceIdentifier(Context context) {
        String deviceId = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                deviceId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }
        }
        if (deviceId == null || deviceId.trim().isEmpty()) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Sends a unit's note to the server (simpanNote.php) without waiting for the reply.
     */
    public static void sendRequest(String nopol, String note, int userId, String deviceId) {
        createApi().saveNote(Session.getInstance().getToken2(), deviceId, String.valueOf(userId), nopol, note)
                .enqueue(new LoggingCallback("simpanNote"));
    }

    /**
     * Reports one import event (import_activity.php): status 1 for success, 0 for failure, the
     * time as "yyyy-MM-dd HH:mm:ss", the number of rows and the message.
     */
    public static void submitDailyRecord(Context context, Date date, int count, boolean success, String msg) {
        String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
        createApi().importActivity(Session.getInstance().getToken2(), getDeviceIdentifier(context),
                success ? 1 : 0, startTime, count, msg)
                .enqueue(new LoggingCallback("import_activity"));
    }

    /**
     * Logs the outcome of a request whose reply nobody waits for.
     */
    public static class LoggingCallback implements Callback<BaseApiResponseModel> {

        public final String request;

        public LoggingCallback(String request) {
            this.request = request;
        }

        @Override
        public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
            BaseApiResponseModel body = response.body();
            if (body == null || body.getStatus() == null) {
                Log.w("AppUtils", request + ": HTTP " + response.code() + " without a status");
            } else if (body.getStatus().getCode() != 200) {
                Log.w("AppUtils", request + ": " + body.getStatus().getCode() + " " + body.getStatus().getMessage());
            }
        }

        @Override
        public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
            Log.w("AppUtils", request + " failed: " + t.getMessage());
        }
    }
}
