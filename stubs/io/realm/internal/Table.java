// Stand-in for io.realm.internal.Table (Realm Java 5.x): a named list of rows; the "native" statics find a table by its pointer, here its number.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Table {
    private static final List<Table> tables = new ArrayList<>();

    private final String name;
    private final int columnCount;
    private final long nativePtr;
    private final List<Row> rows = new ArrayList<>();

    public Table(String name, int columnCount) {
        this.name = name;
        this.columnCount = columnCount;
        synchronized (tables) {
            this.nativePtr = tables.size();
            tables.add(this);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public synchronized Row getUncheckedRow(long rowIndex) {
        // An index past the last row throws IndexOutOfBoundsException here; Realm's unchecked row
        // access does no bounds check at all.
        return rows.get((int) rowIndex);
    }

    synchronized long addRow() {
        Row row = new Row(this, rows.size(), columnCount);
        rows.add(row);
        return row.getIndex();
    }

    /** The index of the first row whose cell is null, or -1. */
    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    private synchronized long findFirst(long columnIndex, String value) {
        for (Row row : rows) {
            if (Objects.equals(row.getString(columnIndex), value)) {
                return row.getIndex();
            }
        }
        return -1L;
    }

    /** isDefault tells a default value from an explicit one; the stand-in stores both alike. */
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        // Any column takes null here, even the column of a required field, which later reads back
        // as 0 or false; Realm throws IllegalArgumentException when the column is not nullable.
        getUncheckedRow(rowIndex).setNull(columnIndex);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        getUncheckedRow(rowIndex).setString(columnIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        getUncheckedRow(rowIndex).setDouble(columnIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        getUncheckedRow(rowIndex).setBoolean(columnIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        getUncheckedRow(rowIndex).setLong(columnIndex, value);
    }

    private static Table of(long nativePtr) {
        synchronized (tables) {
            return tables.get((int) nativePtr);
        }
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return of(nativeTablePtr).findFirstNull(columnIndex);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return of(nativeTablePtr).findFirstString(columnIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        of(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        of(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        of(nativeTablePtr).setDouble(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        of(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        of(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }
}
