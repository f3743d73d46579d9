/*
 * Handles the login request's Retrofit reply on the login screen. An empty body, a status code
 * other than 200, or a transport failure shows a toast and reports the failure. Code 200 hands the
 * whole body to the success handler. Every path ends by hiding the progress indicator.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.views.activities.LoginActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginLoadCallback implements Callback<BaseApiResponseModel> {
    public final LoginActivity activity;

    public LoginLoadCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseApiResponseModel> call, Response<BaseApiResponseModel> response) {
        // A null from response.body() shows a server-communication toast and reports the failure.
        if (response.body() == null) {
            Toast.makeText(activity, "Gagal berkomunikasi dengan server.", Toast.LENGTH_LONG).show();
            LoginActivity.invokeReportLoginFailure(activity, "onResponse. body = null. Error message = Gagal berkomunikasi dengan server");
            LoginActivity.invokeShowProgress(activity, false);
        } else {
            BaseApiResponseModel.Message status = response.body().getStatus();
            // Here the HTTP call itself succeeded, so success is judged by the code inside the
            // body. A body carrying code 401, for example, still counts as a failed login, and its
            // status message is appended to the toast.
            if (status.getCode() != 200) {
                Toast.makeText(activity, "Gagal Login. " + status.getMessage(), Toast.LENGTH_LONG).show();
                LoginActivity.invokeReportLoginFailure(activity, "onResponse. code " + status.getCode() + ". Error message = " + status.getMessage());
            } else {
                LoginActivity.invokeOnLoginSuccess(activity, response.body());
            }

            // Placed after both branches, so progress is hidden after a success as well as after a
            // rejected login.
            LoginActivity.invokeShowProgress(activity, false);
        }
    }

    @Override
    public void onFailure(Call<BaseApiResponseModel> call, Throwable t) {
        // Retrofit calls onFailure when no reply could be obtained or read, so the throwable's
        // message is all there is to show and report.
        Toast.makeText(activity, "Gagal Login. Cek koneski internet anda dan Silahkan coba lagi. ERROR: " + t.getMessage(), Toast.LENGTH_LONG).show();
        LoginActivity.invokeReportLoginFailure(activity, "onFailure. Stacktrace message = " + t.getMessage());
        LoginActivity.invokeShowProgress(activity, false);
    }
}
