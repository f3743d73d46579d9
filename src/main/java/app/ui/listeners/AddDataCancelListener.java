/*
 * Closes the add-data form in AddDataActivity when its cancel control is clicked, bringing back
 * the add button and filter card, blanking the form fields and dropping the vehicle being edited.
 */
package app.ui.listeners;

import android.view.View;

import com.dalleza.promotor.views.activities.AddDataActivity;

public class AddDataCancelListener implements View.OnClickListener {
    public final AddDataActivity activity;

    public AddDataCancelListener(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.relNewDataForm.setVisibility(View.GONE);
        activity.btnAddNewData.setVisibility(View.VISIBLE);
        activity.crdFilter.setVisibility(View.VISIBLE);
        activity.etNopol.setText(null);
        activity.etModelKendaraan.setText(null);
        activity.etLeasing.setText(null);
        activity.etTahun.setText(null);
        activity.etWarna.setText(null);
        activity.etCabang.setText(null);
        // clearForm empties the rest of the form too: frame, engine, owner, balance and note.
        activity.clearForm();
        // Dropped after the fields are blanked, so no vehicle stays linked to the now-empty form.
        activity.editingVehicle = null;
    }
}
