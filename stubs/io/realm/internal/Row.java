// Stand-in for io.realm.internal.Row (Realm Java 5.x): one row of a Table, kept as an array of cells.
package io.realm.internal;

public class Row {
    private final Table table;
    private final long index;
    private final Object[] cells;

    Row(Table table, long index, int columnCount) {
        this.table = table;
        this.index = index;
        this.cells = new Object[columnCount];
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public String getString(long columnIndex) {
        return (String) cells[(int) columnIndex];
    }

    public void setString(long columnIndex, String value) {
        cells[(int) columnIndex] = value;
    }

    public void setNull(long columnIndex) {
        cells[(int) columnIndex] = null;
    }

    /** An unset number or boolean cell reads as 0 or false, as a required column does. */
    public double getDouble(long columnIndex) {
        Object value = cells[(int) columnIndex];
        return value == null ? 0d : (Double) value;
    }

    public void setDouble(long columnIndex, double value) {
        cells[(int) columnIndex] = value;
    }

    public boolean getBoolean(long columnIndex) {
        return Boolean.TRUE.equals(cells[(int) columnIndex]);
    }

    public void setBoolean(long columnIndex, boolean value) {
        cells[(int) columnIndex] = value;
    }

    public long getLong(long columnIndex) {
        Object value = cells[(int) columnIndex];
        return value == null ? 0L : (Long) value;
    }

    public void setLong(long columnIndex, long value) {
        cells[(int) columnIndex] = value;
    }
}
