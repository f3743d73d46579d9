/*
 * Re-filters DeletedVehiclesActivity's list on every text change, handing filterVehicles either
 * the typed text or null.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalleza.promotor.views.activities.DeletedVehiclesActivity;

public class DeletedVehicleSearchWatcher implements TextWatcher {
    public final DeletedVehiclesActivity activity;

    public DeletedVehicleSearchWatcher(DeletedVehiclesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null, empty and single-space text all mean no filter; any other text, including text
        // with leading or trailing spaces, is passed unchanged.
        if (s == null || s.toString().equals("") || s.toString().equals(" ")) {
            DeletedVehiclesActivity.filterVehicles(activity, null);
        }
        else {
            DeletedVehiclesActivity.filterVehicles(activity, s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
