// Stand-in for the embedded object database library that the word proxies were made for: only
// what the proxies and the example start call, holding its data in memory.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/** An open store: its tables by name. */
public class ImplicitTransaction {

    private final Map<String, Table> tables = new HashMap<String, Table>();

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** The table with this name, created empty when there is none. */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table();
            tables.put(name, table);
        }
        return table;
    }
}
