// Stand-in for the embedded object database library that the word proxies were made for: only
// what the proxies and the example start call, holding its data in memory.
package io.realm.internal;

/**
 * Only two values here, where the library's enum also has others, such as BOOLEAN, FLOAT and DATE.
 */
public enum ColumnType {
    STRING,
    INTEGER
}
