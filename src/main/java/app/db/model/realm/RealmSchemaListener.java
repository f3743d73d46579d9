/*
 * Refreshes the Realm's cached schema whenever the shared Realm reports a schema change, skipping
 * the refresh when getSchema returns null.
 */
package app.db.model.realm;

import io.realm.BaseRealm;
import io.realm.RealmSchema;
import io.realm.internal.OsSharedRealm;

public class RealmSchemaListener implements OsSharedRealm.SchemaChangedCallback {

    public final BaseRealm realm;

    public RealmSchemaListener(BaseRealm realm) {
        this.realm = realm;
    }

    @Override
    public void onSchemaChanged() {
        RealmSchema schema = realm.getSchema();

        if (schema != null) {
            schema.refresh();
        }

    }
}
