/*
 * Fills the main screen's unit detail dialog from a unit detail reply. The getNamaPenghutang and
 * getNomorRangka values are always set. getSisaHutang is shown only when it is above zero, and
 * getYear is shown in tvOvd only when it is not null. A null response or body changes nothing, and
 * a failure only logs its message.
 */
package app.ui.listeners;

import com.dalleza.promotor.api.models.UnitDetailData;
import com.dalleza.promotor.views.activities.MainActivity2;

import promotor.app.AppConstants;
import app.util.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitDetailCallback implements Callback<UnitDetailData> {
    public final MainActivity2 activity;

    public UnitDetailCallback(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public void onResponse(Call<UnitDetailData> call, Response<UnitDetailData> response) {
        if(response == null || response.body() == null) {

        } else {
            UnitDetailData model = response.body();
            activity.tvNamaPemilikDialog.setText(model.data.getNamaPenghutang());
            activity.tvNomorRangkaDialog.setText(model.data.getNomorRangka());
            // A value of zero or less leaves the view's text as it was.
            if(model.data.getSisaHutang() > 0) {
                activity.tvSisaHutangDialog.setText(AppConstants.numberFormat.format(model.data.getSisaHutang()));
            }
            if(model.data.getYear() != null) {
                activity.tvOvd.setText(String.valueOf(model.data.getYear()));
            }
        }
    }

    @Override
    public void onFailure(Call<UnitDetailData> call, Throwable t) {
        AppLog.log(t.getMessage());
    }
}
