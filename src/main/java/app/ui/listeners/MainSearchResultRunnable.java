/*
 * Applies a finished vehicle search on the UI thread. It refreshes the search when the query box
 * is blank, replaces the list contents with the results, and shows how many there are.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.MainActivity;

import java.util.List;

public class MainSearchResultRunnable implements Runnable {
    public final List results;
    public final MainSearchThread task;

    public MainSearchResultRunnable(MainSearchThread task, List data) {
        this.task = task;
        this.results = data;
    }

    @Override
    public void run() {
        if (task.activity.tvNopol.getText().toString() == null || task.activity.tvNopol.getText().toString().trim().isEmpty()) {
            MainActivity.refreshSearch(task.activity);
        }

        // This count reflects the list before the update and is overwritten below with the new
        // results' count.
        task.activity.tvDataFound.setText(String.valueOf(MainActivity.getVehicles(task.activity).size()));
        MainActivity.getAdapter(task.activity).clear();
        MainActivity.getVehicles(task.activity).addAll(results);
        MainActivity.getAdapter(task.activity).notifyDataSetChanged();
        // From 50 results upward the label is capped, so 73 rows read "50+" while 12 rows read
        // "12".
        if (results.size() >= 50) {
            task.activity.tvDataFound.setText(String.valueOf(50) + "+");
        } else {
            task.activity.tvDataFound.setText(String.valueOf(results.size()));
        }
    }
}
