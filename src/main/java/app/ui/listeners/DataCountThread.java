/*
 * Background thread that obtains the vehicle total off the UI thread and posts a TotalDataUpdater
 * to the activity's handler to display it.
 */
package app.ui.listeners;

import app.database.DatabaseHelper;
import app.util.ThemeHelper;
import com.dalleza.promotor.views.activities.MainActivity;

public class DataCountThread extends Thread {
    public final MainActivity activity;

    public DataCountThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int count = ThemeHelper.getCachedVehicleCount(activity);

        // A cached zero counts as unknown, so the database is counted and that result is cached.
        if (count == 0) {
            count = DatabaseHelper.getInstance(activity).getVehicleCount();
            ThemeHelper.setCachedVehicleCount(activity, count);
        }

        MainActivity.getHandler(activity).post(new TotalDataUpdater(this, count));
    }
}
