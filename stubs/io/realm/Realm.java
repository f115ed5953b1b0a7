// Stand-in for the embedded object database library that the word proxies were made for: only
// what the proxies and the example start call, holding its data in memory.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class Realm {

    /** Word class's simple name to field name to column index, read by every proxy accessor. */
    public static final Map<String, Map<String, Long>> columnIndices = new HashMap<String, Map<String, Long>>();
}
