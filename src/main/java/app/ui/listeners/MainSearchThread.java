/*
 * Runs the vehicle search off the UI thread. It queries DatabaseHelper with the screen's current
 * search type and the unmasked query, then posts the results through the activity's Handler, where
 * MainSearchResultRunnable updates the list.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.MainActivity;

import java.util.List;

import app.database.DatabaseHelper;
import app.util.AppUtils;

public class MainSearchThread extends Thread {
    public final String query;
    public final MainActivity activity;
    public MainSearchThread(MainActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        List results = DatabaseHelper.getInstance(activity).searchVehicles(MainActivity.getSearchType(activity), AppUtils.unmaskValue(query));
        MainActivity.getHandler(activity).post(new MainSearchResultRunnable(this, results));
    }
}
