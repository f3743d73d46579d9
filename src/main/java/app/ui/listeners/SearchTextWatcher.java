/*
 * Reloads the imported-data list whenever the search text changes, passing the text as the filter,
 * or null to load without a filter.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalleza.promotor.views.activities.ImportedDataListActivity;

public class SearchTextWatcher implements TextWatcher {
    public final ImportedDataListActivity activity;

    public SearchTextWatcher(ImportedDataListActivity importedDataListActivity) {
        activity = importedDataListActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an exactly empty text or a single space counts as blank; a text of two spaces is
        // passed on as a search term.
        if(s != null  && !s.toString().equals("") && !s.toString().equals(" ")) {
            ImportedDataListActivity.callLoadVehicles(activity, s.toString());
        } else {
            ImportedDataListActivity.callLoadVehicles(activity, null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
