// Stand-in for io.realm.BaseRealm (Realm Java 5.x): what Realm instances share, as the generated proxies use it.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    /** Name of the one in-memory store every instance opens. */
    static final String PATH = "default.realm";
    private static final RealmSchema schema = new RealmSchema();

    /** What a proxy being constructed on this thread binds to (see RealmObjectProxy.injectObjectContext). */
    public static final ThreadLocal<RealmContext> objectContext = ThreadLocal.withInitial(RealmContext::new);

    public final long threadId = Thread.currentThread().getId();
    private boolean closed;

    /**
     * Fixed in this stub; Realm gives the configured file's path.
     */
    public String getPath() {
        return PATH;
    }

    /**
     * Only the closed flag is checked here; Realm also throws when the instance is used from a
     * thread other than the one that opened it.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public void close() {
        closed = true;
    }

    public static final class RealmContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
