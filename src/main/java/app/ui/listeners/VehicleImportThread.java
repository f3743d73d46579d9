/*
 * Background thread that writes the vehicle list to the default Realm in one synchronous
 * transaction, then reports success through showAuthResult.
 */
package app.ui.listeners;

import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

import java.util.List;

public class VehicleImportThread extends Thread {

    public final ImportDataActivityBackup backup;
    public final List vehicles;

    public VehicleImportThread(ImportDataActivityBackup backup, List vehicles) {
        this.backup = backup;
        this.vehicles = vehicles;
    }

    @Override
    public void run() {
        // No Runnable was passed to the constructor, so Thread.run here does nothing.
        super.run();

        io.realm.Realm.getDefaultInstance().executeTransaction(new VehicleSaveTransaction(this));
        ImportDataActivityBackup.showAuthResult(backup, true);
    }

}
