/*
 * Runnable that DatabaseHelper.getVehicleCount posts to the main looper in offline mode; it shows
 * a short toast saying new data is being prepared.
 */
package app.database;

import android.content.Context;
import android.widget.Toast;

public class PreparingNewDataToast implements Runnable {
    public final DatabaseHelper dbHelper;

    public PreparingNewDataToast(DatabaseHelper helper) {
        this.dbHelper = helper;
    }

    @Override
    public void run() {
        Context context = DatabaseHelper.contextOf(this.dbHelper);
        Toast.makeText(context, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();
    }
}
