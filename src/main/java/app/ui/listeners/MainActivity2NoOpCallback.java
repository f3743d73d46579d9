/*
 * Retrofit callback for MainActivity2 requests whose outcome is ignored: both the response and any
 * failure are discarded, and the held activity is never used.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.MainActivity2;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity2NoOpCallback implements Callback<ResponseBody> {
    public final MainActivity2 activity;

    public MainActivity2NoOpCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
