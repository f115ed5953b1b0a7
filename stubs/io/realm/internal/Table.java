// Stand-in for the embedded object database library that the word proxies were made for: only
// what the proxies and the example start call, holding its data in memory.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table {

    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final List<Row> rows = new ArrayList<Row>();

    /**
     * Returns nothing here, while the library's addColumn returns the new column's index.
     */
    public void addColumn(ColumnType type, String name) {
        columnTypes.add(type);
        columnNames.add(name);
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /** The index of the column with this name, or -1 when there is none. */
    public long getColumnIndex(String name) {
        return columnNames.indexOf(name);
    }

    public Row addEmptyRow() {
        Row row = new Row();
        rows.add(row);
        return row;
    }
}
