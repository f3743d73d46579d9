/*
 * Shows import progress on the import screen as a row count. run overwrites the activity's shared
 * logBuilder with "progress / total baris" and puts it in tvProgressUpdate, so it must run on the
 * UI thread.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.ImportDataActivity;

public class ImportDataProgressRunnable implements Runnable {
    public final ImportDataActivity activity;
    /**
     * Printed as given; nothing here checks that progress stays within total.
     */
    public final int progress;
    public final int total;

    public ImportDataProgressRunnable(ImportDataActivity importDataActivity, int progress, int total) {
        activity = importDataActivity;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        // The shared builder is cleared first so each update replaces the text, for example "300 /
        // 1250 baris".
        activity.logBuilder.setLength(0);
        activity.logBuilder.append(progress).append(" / ").append(total).append(" baris");
        activity.tvProgressUpdate.setText(activity.logBuilder.toString());
    }
}
