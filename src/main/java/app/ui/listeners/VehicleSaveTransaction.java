/*
 * Realm transaction that saves every vehicle in its owning thread's list, along with any non-blank
 * note, and counts the items saved.
 */
package app.ui.listeners;

import com.dalleza.promotor.db.models.Vehicle;
import com.dalleza.promotor.models.ImmutableVehicle;
import com.dalleza.promotor.views.activities.ImportDataActivityBackup;

public class VehicleSaveTransaction implements io.realm.Realm.Transaction {

    public final VehicleImportThread owner;

    public VehicleSaveTransaction(VehicleImportThread owner) {
        this.owner = owner;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        // The counter restarts at 0 and rises once per vehicle, so three vehicles leave it at 3.
        ImportDataActivityBackup.setCounter(0);

        for (int i = 0; i < owner.vehicles.size(); i++) {
            // The list is raw, so an element that is not an ImmutableVehicle throws
            // ClassCastException.
            ImmutableVehicle vehicle = (ImmutableVehicle) owner.vehicles.get(i);
            // insertOrUpdate replaces an object with the same primary key instead of adding a
            // duplicate.
            realm.insertOrUpdate(Vehicle.toUnmanagedRealmImmutable(vehicle));

            // A note of only spaces counts as empty and is not saved.
            if (vehicle.getKeterangan() != null && vehicle.getKeterangan().trim().length() > 0) {
                ImportDataActivityBackup.saveNote(owner.backup, vehicle.getNopol(), vehicle.getKeterangan());
            }

            ImportDataActivityBackup.nextCounter();
        }
    }

}
