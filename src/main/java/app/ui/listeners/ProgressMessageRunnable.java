package app.ui.listeners;

import android.widget.Toast;

import com.dalleza.promotor.views.activities.ImportDataActivity;

/**
 * Shows a message of the reading thread (an error, or "Data berhasil dibaca") on the UI thread: in
 * the progress label, and as a Toast, because a failed read hides the panel that holds the label.
 */
public class ProgressMessageRunnable implements Runnable {
    public final ImportDataActivity activity;
    public final String message;

    public ProgressMessageRunnable(ImportDataActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.tvProgressUpdate.setText(message);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
