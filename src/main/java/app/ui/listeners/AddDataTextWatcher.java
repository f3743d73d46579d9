/*
 * Re-filters the vehicle list in AddDataActivity on every text change, passing the typed text to
 * filterVehicles, or null when the text means no filter.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalleza.promotor.views.activities.AddDataActivity;

public class AddDataTextWatcher implements TextWatcher {
    public final AddDataActivity activity;

    public AddDataTextWatcher(AddDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null, empty text and a single space all count as no filter, so null is passed; text such
        // as " a" is passed as typed, untrimmed.
        if (s == null || s.toString().equals("") || s.toString().equals(" ")) {
            AddDataActivity.filterVehicles(activity, null);
        }
        else {
            AddDataActivity.filterVehicles(activity, s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
