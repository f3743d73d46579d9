/*
 * Writes the count from ImportCountThread into the activity's count label on the UI thread; a
 * count of 12 shows "Jumlah Data: 12".
 */
package app.ui.listeners;

public class ImportCountUpdateRunnable implements Runnable {
    public final ImportCountThread owner;
    public final int count;


    public ImportCountUpdateRunnable(ImportCountThread owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        owner.activity.tvImportDataCount.setText("Jumlah Data: " + String.valueOf(count));
    }
}
