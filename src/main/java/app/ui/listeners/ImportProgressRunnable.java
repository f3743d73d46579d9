/*
 * Task that writes a row progress line, such as "200 / 250 baris", into the progress text view. It
 * touches a TextView, so it has to run on the main thread.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

public class ImportProgressRunnable implements Runnable {

    public final ImportDataActivityBackup activity;
    public final int progress;
    public final int total;

    public ImportProgressRunnable(ImportDataActivityBackup activity, int progress, int total) {
        this.activity = activity;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        // errorLog is the activity's builder reused as scratch space, so its earlier contents are
        // cleared first.
        activity.errorLog.setLength(0);
        activity.errorLog.append(progress).append(" / ").append(total).append(" baris");
        activity.tvProgressUpdate.setText(activity.errorLog.toString());
    }

}
