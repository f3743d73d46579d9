/*
 * Runnable that shows a short wait toast using a VehicleDatabaseHelper's context, read through its
 * static getContext; its text matches PreparingNewDataToast.
 */
package app.database;

import android.content.Context;
import android.widget.Toast;

public class NewDataToast implements Runnable {
    public final VehicleDatabaseHelper helper;

    public NewDataToast(VehicleDatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Context context = VehicleDatabaseHelper.getContext(this.helper);
        Toast.makeText(context, "Harap tunggu! Sedang Mempersiapkan Data Baru...", Toast.LENGTH_SHORT).show();
    }
}
