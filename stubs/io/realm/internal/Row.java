// Stand-in for the embedded object database library that the word proxies were made for: only
// what the proxies and the example start call, holding its data in memory.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/** One row of a table; a cell never written reads null. */
public class Row {

    private final Map<Long, String> cells = new HashMap<Long, String>();

    public String getString(long columnIndex) {
        return cells.get(columnIndex);
    }

    public void setString(long columnIndex, String value) {
        cells.put(columnIndex, value);
    }
}
