/*
 * Switches MainActivity2's search field when a spinner item is picked: the item becomes the search
 * type, the adapter shows that field, the search box is cleared with a matching hint and the
 * search is rerun.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dalleza.promotor.views.activities.MainActivity2;

public class MainActivity2SpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity2 activity;

    public MainActivity2SpinnerListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The item is cast to String, so the spinner's adapter must hold strings.
            MainActivity2.setSearchType(activity, (String) parent.getItemAtPosition(position));
            MainActivity2.getVehicleAdapter(activity).setDisplayField(MainActivity2.getSearchType(activity));
            activity.tvNopol.setText(null);
            activity.tvNopol.setHint("Cari " + MainActivity2.getSearchType(activity));
            MainActivity2.onNopolUpdated(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
