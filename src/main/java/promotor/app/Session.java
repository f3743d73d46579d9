/*
 * Process-wide session state. One eagerly created instance holds an in-memory offline flag, which
 * DatabaseHelper checks before searching or counting. The user and token are fetched from
 * VehicleRealmStore on every call rather than kept here.
 */
package promotor.app;

import android.content.Context;

import com.dalleza.promotor.db.models.User;
import app.database.DatabaseHelper;
import app.database.VehicleRealmStore;

public class Session {

    public static Session instance = new Session();

    public boolean offlineMode = false;

    public static Session getInstance() {
        return instance;
    }

    /**
     * Returns null when no user is logged in; getUser is called twice, and each call is a store
     * lookup.
     */
    public String getToken() {
        if (getUser() == null) return null;
        return getUser().getToken();
    }

    public User getUser() {
        return VehicleRealmStore.getLoggedUser();
    }

    public void logout() {
        VehicleRealmStore.clearLoggedUsers();
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void clearVehicleData(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        dbHelper.clearVehicles();
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }
}
