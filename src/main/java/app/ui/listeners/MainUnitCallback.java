/*
 * A Retrofit callback for a unit request whose reply goes nowhere: onResponse and onFailure both
 * do nothing, so neither a body nor an error reaches the main screen.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.MainActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainUnitCallback implements Callback<ResponseBody> {
    public final MainActivity activity;

    public MainUnitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
