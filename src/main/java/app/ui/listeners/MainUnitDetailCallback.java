/*
 * Fills the main screen's vehicle detail dialog from a unit-detail reply and copies the same
 * values into the vehicle currently selected. Only a reply with a body, status code 200 and a data
 * object is used; otherwise the dialog is left untouched. The date row depends on the
 * remote-config flag show_tanggal_data, and the leasing text is built from cabangFormat.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.api.models.UnitDetailData;
import com.dalleza.promotor.views.activities.MainActivity;

import promotor.app.AppConstants;
import app.util.AppLog;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainUnitDetailCallback implements Callback<UnitDetailData> {
    public final MainActivity activity;
    public final String cabangFormat;

    public MainUnitDetailCallback(MainActivity activity, String cabangFormat) {
        this.activity = activity;
        this.cabangFormat = cabangFormat;
    }

    @Override
    public void onResponse(Call<UnitDetailData> call, Response<UnitDetailData> response) {
        // Each check guards the next dereference, so a null reply, a non-200 status or a missing
        // data block is dropped without crashing.
        if (response!= null && response.body() != null && response.body().getStatus() != null
                && response.body().getStatus().getCode() == 200 && response.body().data != null) {

            UnitDetailData body = response.body();

            activity.tvNamaPemilikDialog.setText(body.data.getNamaPenghutang());

            if (activity.remoteConfig.getBoolean("show_tanggal_data")) {
                // The update date wins over the added date; shown as dd/MM/yyyy
                String date = AppUtils.isBlank(body.data.getAddedOn()) ? null : body.data.getAddedOn();
                date = AppUtils.isBlank(body.data.getUpdatedOn()) ? date : body.data.getUpdatedOn();

                if (!AppUtils.isBlank(date)) {
                    String tanggal = null;
                    // Keeps the text before the first space, so a value shaped "yyyy-MM-dd
                    // HH:mm:ss" yields just its "yyyy-MM-dd" part.
                    if (date.split(" ").length > 0) {
                        tanggal = date.split(" ")[0];
                    }
                    String[] arrayDate = tanggal.split("-");
                    // Only a three-part value is shown, reordered from year-month-day to
                    // day/month/year. Any other shape leaves the date row's text and visibility as
                    // they were.
                    if (tanggal != null && arrayDate.length == 3) {
                        activity.tvDateDialog.setText(arrayDate[2] + "/" + arrayDate[1] + "/" + arrayDate[0]);
                        activity.relDate.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                activity.relDate.setVisibility(View.GONE);
            }

            activity.tvNomorRangkaDialog.setText(body.data.getNomorRangka());
            activity.tvNomorMesinDialog.setText(body.data.getNomorMesin());

            // Every literal "null" in cabangFormat is replaced by the branch. "X - null" becomes
            // "X - " plus the branch, and stays as it is when the reply has no branch.
            String company = cabangFormat.replace("null", String.valueOf(body.data.getCabang()));

            activity.tvLeasingCabangDialog.setText(company);

            // A zero or negative balance leaves the earlier text in tvSisaHutangDialog unchanged.
            if (body.data.getSisaHutang() > 0) {
                activity.tvSisaHutangDialog.setText(AppConstants.numberFormat.format(body.data.getSisaHutang()));
            }

            // When getYear is null, tvOvd keeps its earlier text, while setYear below still stores
            // the null.
            if (body.data.getYear() != null) {
                activity.tvOvd.setText(String.valueOf(body.data.getYear()));
            }

            // Copies the reply, including the formatted company text, into the selected vehicle.
            // This is skipped when no vehicle is selected.
            if (MainActivity.getCurrentVehicle(activity) != null) {
                MainActivity.getCurrentVehicle(activity).setNamaPenghutang(body.data.getNamaPenghutang());
                MainActivity.getCurrentVehicle(activity).setNomorRangka(body.data.getNomorRangka());
                MainActivity.getCurrentVehicle(activity).setNomorMesin(body.data.getNomorMesin());
                MainActivity.getCurrentVehicle(activity).setCompany(company);
                MainActivity.getCurrentVehicle(activity).setSisaHutang(body.data.getSisaHutang());
                MainActivity.getCurrentVehicle(activity).setYear(body.data.getYear());
            }
        }
    }

    @Override
    public void onFailure(Call<UnitDetailData> call, Throwable t) {
        // A failed call only logs the message, and the dialog keeps whatever it was showing.
        AppLog.debug(t.getMessage());
    }
}
