/*
 * Closes the vehicle form in ImportedDataListActivity, blanks its six text fields and drops the
 * selected vehicle, so ImportedVehicleClickListener does nothing until another item is chosen.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class ImportedDataFormResetListener implements View.OnClickListener {
    public final ImportedDataListActivity activity;

    public ImportedDataFormResetListener(ImportedDataListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.relNewDataForm.setVisibility(View.GONE);
        activity.etNopol.setText(null);
        activity.etModelKendaraan.setText(null);
        activity.etLeasing.setText(null);
        activity.etTahun.setText(null);
        activity.etWarna.setText(null);
        activity.etCabang.setText(null);
        activity.editingVehicle = null;
    }
}
