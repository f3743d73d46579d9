package app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.dalleza.promotor.PromotorApplication;
import com.dalleza.promotor.R;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.models.User;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import promotor.app.AppConstants;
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
     * Shown form to stored form, one character at a time: a digit moves up by codeValues[0]
     * (mod 10), a letter by codeValues[1] (mod 26, case kept), anything else stays.
     */
    public static String unmaskValue(String value) {
        return shift(value, AppConstants.codeValues[0], AppConstants.codeValues[1]);
    }

    /** Stored form to shown form: the inverse of unmaskValue. */
    public static String maskValue(String value) {
        return shift(value, -AppConstants.codeValues[0], -AppConstants.codeValues[1]);
    }

    /** Encodes text with a key taken from nopol; shiftCodeBackward with the same nopol decodes it. */
    public static String shiftCodeForward(String nopol, String text) {
        int key = codeKey(nopol);
        return shift(text, key, key);
    }

    public static String shiftCodeBackward(String nopol, String text) {
        int key = codeKey(nopol);
        return shift(text, -key, -key);
    }

    /** The sum of the characters of nopol, mod 26. */
    private static int codeKey(String nopol) {
        int sum = 0;
        for (char c : nopol.toCharArray()) {
            sum += c;
        }
        return sum % 26;
    }

    private static String shift(String value, int digitShift, int letterShift) {
        if (value == null) {
            return null;
        }
        StringBuilder shifted = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c >= '0' && c <= '9') {
                c = (char) ('0' + Math.floorMod(c - '0' + digitShift, 10));
            } else if (c >= 'A' && c <= 'Z') {
                c = (char) ('A' + Math.floorMod(c - 'A' + letterShift, 26));
            } else if (c >= 'a' && c <= 'z') {
                c = (char) ('a' + Math.floorMod(c - 'a' + letterShift, 26));
            }
            shifted.append(c);
        }
        return shifted.toString();
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEmpty(EditText editText) {
        return isBlank(editText.getText().toString());
    }

    /** A plate or code as stored: upper case, no whitespace ("b 1234 xyz" gives "B1234XYZ"). */
    public static String normalizeCode(String code) {
        return code.toUpperCase(Locale.ROOT).replaceAll("\\s", "");
    }

    /** A number as an edit field shows it and Double.parseDouble reads it back: 1500000, 12.5. */
    public static String formatNumber(double number) {
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    /** A "yyyy-MM-dd" date (any time after it is ignored); null when the text is not one. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The folder of the app's SQLite files, without a trailing slash. */
    public static String getDatabasePath(Context context) {
        return context.getDatabasePath("kendaraan").getParent();
    }

    /** A message dialog with one "OK" button; a null title shows none. */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Asks the user to update the data: the "Update Data" button runs onUpdate, "Nanti" only
     * closes the dialog. A null title shows none.
     */
    public static void showUpdateDialog(Context context, String title, String message,
                                        DialogInterface.OnClickListener onUpdate) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Update Data", onUpdate)
                .setNegativeButton("Nanti", null)
                .show();
    }

    /**
     * Creates (or keeps) the notification channel of the sync progress and the pushed messages and
     * returns its id. Android O and later only.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static String createSyncChannel(Context context) {
        String channelId = "sync";
        NotificationChannel channel = new NotificationChannel(channelId,
                "Pembaruan data dan pesan", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        return channelId;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Fades view in (show) or out over duration milliseconds. */
    public static void animateView(View view, long duration, boolean show) {
        view.setAlpha(show ? 0f : 1f);
        view.animate().alpha(show ? 1f : 0f).setDuration(duration).start();
    }

    /**
     * A yes/no dialog: title (none when null), message, and two buttons with their listeners. A
     * button without a listener just closes the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .show();
    }

    /**
     * True for a user the server still counts as logged in and active. Otherwise the session is
     * logged out and the caller sends the user to login.
     */
    public static boolean ensureLoggedIn(Context context, User user) {
        if (user != null && user.isLoggedIn() && user.isActive()) {
            return true;
        }
        Session.getInstance().logout();
        return false;
    }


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
        createApi().saveNote(Session.getInstance().getToken(), deviceId, String.valueOf(userId), nopol, note)
                .enqueue(new LoggingCallback("simpanNote"));
    }

    /**
     * Reports one import event (import_activity.php): status 1 for success, 0 for failure, the
     * time as "yyyy-MM-dd HH:mm:ss", the number of rows and the message.
     */
    public static void submitDailyRecord(Context context, Date date, int count, boolean success, String msg) {
        String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
        createApi().importActivity(Session.getInstance().getToken(), getDeviceIdentifier(context),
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
            if (body == null) {
                AppLog.log(request + ": HTTP " + response.code() + " without a body");
            } else if (body.getStatus().getCode() != 200) {
                AppLog.log(request + ": " + body.getStatus().getCode() + " " + body.getStatus().getMessage());
            }
        }

        @Override
        public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
            AppLog.log(request + " failed: " + t.getMessage());
        }
    }
}
