// Stand-in for io.realm.internal.OsSharedRealm (Realm Java 5.x): only its schema-change callback type is used.
package io.realm.internal;

public final class OsSharedRealm {
    private OsSharedRealm() {
    }

    public interface SchemaChangedCallback {
        void onSchemaChanged();
    }
}
