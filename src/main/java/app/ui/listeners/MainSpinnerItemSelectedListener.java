/*
 * Switches the search field when a spinner entry is picked. The entry's text becomes the search
 * type, the adapter displays that field, the query box is cleared and given a matching hint, and
 * the search is refreshed.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dalleza.promotor.views.activities.MainActivity;

public class MainSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;
    public MainSpinnerItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {

        // The spinner items must be Strings, since any other item type throws ClassCastException
        // at this cast.
        activity.searchType = (String) parent.getItemAtPosition(position);
        MainActivity.getAdapter(activity).setDisplayField(MainActivity.getSearchType(activity));

        activity.tvNopol.setText(null);
        activity.tvNopol.setHint("Cari " + MainActivity.getSearchType(activity));
        MainActivity.refreshSearch(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
