/*
 * Gets the vehicle total on a background thread. It prefers the count cached through ThemeHelper
 * and queries DatabaseHelper only when the cache holds zero. It then posts a
 * TotalDataUpdateRunnable to the activity's handler, so the views are changed on that handler's
 * thread.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.MainActivity2;

import app.database.DatabaseHelper;
import app.util.ThemeHelper;

public class DataCountLoadThread extends Thread {

    public final MainActivity2 activity;

    public DataCountLoadThread(MainActivity2 mainActivity2) {
        activity = mainActivity2;
    }

    @Override
    public void run() {
        // use the cached count, query the database only when none is stored
        int count = ThemeHelper.getCachedVehicleCount(activity);
        if (count == 0) {
            count = DatabaseHelper.getInstance(activity).getVehicleCount();
            ThemeHelper.setCachedVehicleCount(activity, count);
        }
        TotalDataUpdateRunnable updateRunnable = new TotalDataUpdateRunnable(this, count);
        MainActivity2.getHandler(activity).post(updateRunnable);
    }
}
