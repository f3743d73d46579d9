/*
 * Re-filters the data summary in DataSummaryAcitivty each time the search text changes, passing
 * the full text to filterSummary.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalleza.promotor.views.activities.DataSummaryAcitivty;

public class DataSummarySearchWatcher implements TextWatcher {
    public final DataSummaryAcitivty activity;

    public DataSummarySearchWatcher(DataSummaryAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only a null sequence is skipped; empty text is passed on as an empty string rather than
        // turned into null as the vehicle watchers do.
        if (charSequence == null) {
            return;
        }
        DataSummaryAcitivty.filterSummary(activity, charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
