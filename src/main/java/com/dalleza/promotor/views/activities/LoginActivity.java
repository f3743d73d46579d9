package com.dalleza.promotor.views.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.database.VehicleRealmStore;
import app.ui.listeners.LoginFcmRegisterCallback;
import app.ui.listeners.LoginWhatsappClickListener;
import app.ui.listeners.LoginClickListener;
import app.ui.listeners.LoginContactClickListener;
import app.ui.listeners.LoginEditorActionListener;
import app.ui.listeners.LoginProgressFadeListener;
import app.ui.listeners.LoginPrivacyPolicyClickListener;
import app.ui.listeners.LoginHideInfoDialogListener;
import app.ui.listeners.LoginLoadCallback;
import app.ui.listeners.LoginNoOpCallback;
import app.ui.listeners.LoginInfoClickListener;
import app.ui.listeners.LoginSignupClickListener;
import app.util.AppUtils;

import promotor.app.AppConstants;
import promotor.app.Session;

import com.dalleza.promotor.R;
import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Sign-in screen. A successful login stores the user, registers this device's push token and
 * opens MainActivity. The "msg" extra (an inactive account's text) is shown in the info dialog.
 */
public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.loginForm)
    public ScrollView loginForm;
    @BindView(R.id.loginProgress)
    public ProgressBar loginProgress;
    @BindView(R.id.etUsername)
    public EditText etUsername;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.btnLogin)
    public Button btnLogin;
    @BindView(R.id.tvDaftar)
    public TextView tvDaftar;
    @BindView(R.id.tvInfo)
    public TextView tvInfo;
    @BindView(R.id.relWhatsapp)
    public RelativeLayout relWhatsapp;
    @BindView(R.id.relEmail)
    public RelativeLayout relEmail;
    @BindView(R.id.tvPrivpol)
    public TextView tvPrivpol;
    @BindView(R.id.relInfoDialog)
    public RelativeLayout relInfoDialog;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.imCloseInfo)
    public ImageView imCloseInfo;

    /**
     * Push-token registration retries: failed tries so far, the cap on them, and the wait before
     * the next try, which LoginFcmRegisterCallback doubles after each retry.
     */
    public int attemptCount = 0;
    public int maxAttempts = 3;
    public long retryDelay = 1000;

    // Entry points used by the listener classes.
    public static void invokeSignIn(LoginActivity activity) {
        activity.signIn();
    }

    public static void invokeWhatsapp(LoginActivity activity) {
        activity.openWhatsapp();
    }

    public static void invokePrivacyPolicy(LoginActivity activity) {
        activity.startActivity(new Intent(activity, PrivpolActivity.class));
    }

    public static void invokeInfoActivity(LoginActivity activity) {
        activity.startActivity(new Intent(activity, InfoActivity.class));
    }

    public static View getProgressView(LoginActivity activity) {
        return activity.loginProgress;
    }

    public static void invokeShowProgress(LoginActivity activity, boolean show) {
        activity.showProgress(show);
    }

    public static void invokeReportLoginFailure(LoginActivity activity, String errorMessage) {
        activity.reportLoginFailure(errorMessage);
    }

    public static void invokeOnLoginSuccess(LoginActivity activity, BaseApiResponseModel body) {
        activity.onLoginSuccess(body);
    }

    public static int getAttemptCount(LoginActivity activity) {
        return activity.attemptCount;
    }

    public static void incrementAttemptCount(LoginActivity activity) {
        activity.attemptCount++;
    }

    public static int getMaxAttempts(LoginActivity activity) {
        return activity.maxAttempts;
    }

    public static long getRetryDelay(LoginActivity activity) {
        return activity.retryDelay;
    }

    public static void setRetryDelay(LoginActivity activity, long retryDelay) {
        activity.retryDelay = retryDelay;
    }

    public static void invokeRegisterDeviceToken(LoginActivity activity, int userId, String token) {
        activity.registerDeviceToken(userId, token);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        etPassword.setOnEditorActionListener(new LoginEditorActionListener(this));
        btnLogin.setOnClickListener(new LoginClickListener(this));
        tvDaftar.setOnClickListener(new LoginSignupClickListener(this));
        tvInfo.setOnClickListener(new LoginInfoClickListener(this));
        relWhatsapp.setOnClickListener(new LoginWhatsappClickListener(this));
        relEmail.setOnClickListener(new LoginContactClickListener(this));
        tvPrivpol.setOnClickListener(new LoginPrivacyPolicyClickListener(this));
        imCloseInfo.setOnClickListener(new LoginHideInfoDialogListener(this));

        readIntentExtras();
    }

    /**
     * A non-null "msg" extra opens the info dialog with that text; otherwise the dialog stays
     * hidden.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("msg") != null) {
            tvMessage.setText(extras.getString("msg"));
            relInfoDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both fields are required; the first empty one gets the error and the focus. Otherwise the
     * credentials go to login.php with this device's id and the app's key.
     */
    public final void signIn() {
        etUsername.setError(null);
        etPassword.setError(null);

        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();

        if (AppUtils.isBlank(username)) {
            etUsername.setError("Username harus diisi");
            etUsername.requestFocus();
            return;
        }
        if (AppUtils.isBlank(password)) {
            etPassword.setError("Password harus diisi");
            etPassword.requestFocus();
            return;
        }

        showProgress(true);
        AppUtils.createApi().login(username, password, AppUtils.getDeviceIdentifier(this), AppConstants.appSetting)
                .enqueue(new LoginLoadCallback(this));
    }

    /**
     * Swaps the form for the spinner while a request runs. The spinner fades, and its final
     * visibility is set when the fade ends.
     */
    public final void showProgress(boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        loginProgress.setVisibility(View.VISIBLE);
        loginProgress.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
                .setListener(new LoginProgressFadeListener(this, show));
    }

    /**
     * Stores the user as the server sent it, registers the push token for that user and opens the
     * main screen in a new task.
     */
    public final void onLoginSuccess(BaseApiResponseModel body) {
        VehicleRealmStore.saveLoggedUser(body.getUser());
        registerDeviceToken(body.getUser().getId(), FirebaseInstanceId.getInstance().getToken());

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the push token of the user to register_notifkey.php; LoginFcmRegisterCallback retries with
     * the same user id and token.
     */
    public final void registerDeviceToken(int userId, String token) {
        AppUtils.createApi().registerNotifKey(userId, token, Session.getInstance().getToken(), AppUtils.getDeviceIdentifier(this))
                .enqueue(new LoginFcmRegisterCallback(this, userId, token));
    }

    /**
     * Reports a failed login to logFailedLogin.php with the typed username, the network state,
     * the phone model and the Android version. The reply is not read.
     */
    public final void reportLoginFailure(String errorMessage) {
        AppUtils.createApi().logFailedLogin(etUsername.getText().toString(), getNetworkStatus(),
                Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE, errorMessage)
                .enqueue(new LoginNoOpCallback(this));
    }

    /**
     * The active network's type name (for example "WIFI" or "MOBILE"), or "OFFLINE" without a
     * connected network.
     */
    public final String getNetworkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected())
            return "OFFLINE";
        return networkInfo.getTypeName();
    }

    public final void openWhatsapp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.admin_whatsapp_url))));
    }

    /**
     * "Selengkapnya" in the info dialog opens the information page in the browser.
     */
    public void onInfoLengkapClick() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://kendara.example/privpol.html"));
        startActivity(i);
    }
}
