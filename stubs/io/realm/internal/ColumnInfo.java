// Stand-in for io.realm.internal.ColumnInfo (Realm Java 5.x): a model class's column indexes, by field name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    protected final Map<String, Long> indices;

    protected ColumnInfo(int columnCount) {
        indices = new HashMap<>(columnCount);
    }

    /** Records and returns the index of the column that stores the field. */
    protected final long addColumnDetails(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getPropertyIndex(columnName);
        indices.put(javaName, index);
        return index;
    }

    protected abstract void copyColumnInfo(ColumnInfo src, ColumnInfo dst);
}
