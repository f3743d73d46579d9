/*
 * Retrofit callback that fills DataSummaryAcitivty with leasing counts. A returned body first has
 * its user checked by AppUtils.ensureLoggedIn, and a failed check sends the user to login and
 * finishes the activity. Otherwise the full and filtered lists both take the returned data, the
 * adapter is notified and loading is hidden. onFailure shows the same failure panel.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.api.models.LeasingCabangCounts;
import com.dalleza.promotor.models.User;
import com.dalleza.promotor.views.activities.DataSummaryAcitivty;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeasingCountsCallback implements Callback<LeasingCabangCounts> {
    public final DataSummaryAcitivty activity;

    public LeasingCountsCallback(DataSummaryAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LeasingCabangCounts> call, Response<LeasingCabangCounts> response) {
        // With no response body, the loading view is hidden and the failure panel is shown.
        if (response == null || response.body() == null) {
            activity.relLoading.setVisibility(View.GONE);
            activity.relFail.setVisibility(View.VISIBLE);
            return;
        }

        User currUser = response.body().getUser();
        if (!AppUtils.ensureLoggedIn(activity, currUser)) {
            DataSummaryAcitivty.redirectToLoginFor(activity);
            activity.finish();
            return;
        }
        // Both lists are cleared before filling so repeated loads don't duplicate rows; the
        // filtered list starts as a full copy until a search narrows it.
        DataSummaryAcitivty.getAllCounts(activity).clear();
        DataSummaryAcitivty.getFilteredCounts(activity).clear();

        DataSummaryAcitivty.getAllCounts(activity).addAll(response.body().getData());
        DataSummaryAcitivty.getFilteredCounts(activity).addAll(response.body().getData());

        DataSummaryAcitivty.getAdapter(activity).notifyDataSetChanged();
        activity.relLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<LeasingCabangCounts> call, Throwable t) {
        activity.relLoading.setVisibility(View.GONE);
        activity.relFail.setVisibility(View.VISIBLE);
    }
}
