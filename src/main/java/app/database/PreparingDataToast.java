/*
 * Runnable that DatabaseHelper.searchVehicles posts to the main looper in offline mode; it shows a
 * short wait toast using the helper's context.
 */
package app.database;

import android.content.Context;
import android.widget.Toast;

public class PreparingDataToast implements Runnable {
    public final DatabaseHelper dbHelper;

    public PreparingDataToast(DatabaseHelper helper) {
        this.dbHelper = helper;
    }

    @Override
    public void run() {
        Context context = DatabaseHelper.contextOf(this.dbHelper);
        Toast.makeText(context, "Harap tunggu! Data sedang dipersiapkan...", Toast.LENGTH_SHORT).show();
    }
}
