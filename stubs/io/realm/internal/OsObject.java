// Stand-in for io.realm.internal.OsObject (Realm Java 5.x): adds rows to a Table.
package io.realm.internal;

public class OsObject {
    private OsObject() {
    }

    public static long createRow(Table table) {
        return table.addRow();
    }

    /** The key is a String (null included) or a whole number. */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) {
        long rowIndex = table.addRow();
        Row row = table.getUncheckedRow(rowIndex);
        if (primaryKeyValue instanceof Number) {
            row.setLong(primaryKeyColumnIndex, ((Number) primaryKeyValue).longValue());
        } else {
            row.setString(primaryKeyColumnIndex, (String) primaryKeyValue);
        }
        return rowIndex;
    }
}
