// Stand-in for the embedded object database library that the word proxies were made for: only
// what the proxies and the example start call, holding its data in memory.
package io.realm;

import io.realm.internal.Row;

/** Base of every stored class; a proxy reads and writes its fields through row. */
public abstract class RealmObject {

    protected Row row;
}
