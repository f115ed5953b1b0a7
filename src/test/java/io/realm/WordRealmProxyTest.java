/*
 * Checks each word proxy against the in-memory stub tables: table creation and reuse, the shape
 * validation messages, column index registration, storage through rows, and value-based toString,
 * equals and hashCode. Each test builds its own ImplicitTransaction, but Realm.columnIndices is
 * static and shared, so every openTable call replaces the language's entry left by earlier tests.
 * Helpers go through WordsExample, so the tests take the same reflective path as the demo.
 */
package io.realm;

import static io.realm.internal.ColumnType.INTEGER;
import static io.realm.internal.ColumnType.STRING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/** Each test runs for the four word proxies, joined to their tables and rows by WordsExample. */
@RunWith(Parameterized.class)
public class WordRealmProxyTest {

    @Parameters(name = "{0}")
    public static List<String> languages() {
        // These strings build the class names, so "France" must stay spelled as the proxy and
        // model classes are.
        return Arrays.asList("English", "France", "German", "Greek");
    }

    @Parameter
    public String language;

    @Test
    public void initTableCreatesStringColumnsWordThenWordAnagrammized() throws Exception {
        ImplicitTransaction transaction = new ImplicitTransaction();
        Table table = WordsExample.openTable(transaction, language);
        // The table name is "class_" plus the model's simple name, e.g. "class_GreekWord".
        assertSame(table, transaction.getTable("class_" + language + "Word"));
        assertEquals(2, table.getColumnCount());
        assertEquals("word", table.getColumnName(0));
        assertEquals("wordAnagrammized", table.getColumnName(1));
        assertEquals(STRING, table.getColumnType(0));
        assertEquals(STRING, table.getColumnType(1));
    }

    @Test
    public void initTableHandsBackAnExistingTableUnchanged() throws Exception {
        ImplicitTransaction transaction = storeWith(INTEGER, "count");
        Table table = transaction.getTable("class_" + language + "Word");
        // initTable is called alone here, because validateTable would reject this one-column
        // INTEGER table; the column count of 1 shows initTable added nothing.
        assertSame(table, callProxy("initTable", transaction));
        assertEquals(1, table.getColumnCount());
    }

    @Test
    public void validateTablePassesAbsentTableAndRejectsWrongShapes() throws Exception {
        // An empty transaction passes validation without throwing.
        callProxy("validateTable", new ImplicitTransaction());
        // Both one column and three columns fail on the count, before any name is looked at.
        assertRejected("Column count does not match", STRING, "word");
        assertRejected("Column count does not match", STRING, "word", STRING, "wordAnagrammized", STRING, "extra");
        assertRejected("Missing column 'word'", STRING, "words", STRING, "wordAnagrammized");
        assertRejected("Missing column 'wordAnagrammized'", STRING, "word", STRING, "anagram");
        // The message names the expected type 'String', although the column found is INTEGER.
        assertRejected("Invalid type 'String' for column 'word'", INTEGER, "word", STRING, "wordAnagrammized");
        assertRejected("Invalid type 'String' for column 'wordAnagrammized'", STRING, "word", INTEGER, "wordAnagrammized");
    }

    @Test
    public void fieldNamesAreRecordedWithTheirColumnIndices() throws Exception {
        WordsExample.openTable(new ImplicitTransaction(), language);
        Map<String, Long> expected = new HashMap<String, Long>();
        expected.put("word", 0L);
        expected.put("wordAnagrammized", 1L);
        // The key is the model's name, e.g. "GermanWord", not the proxy's.
        assertEquals(expected, Realm.columnIndices.get(language + "Word"));
    }

    @Test
    public void eachProxyStoresAndReadsItsWordThroughItsOwnRow() throws Exception {
        Table table = WordsExample.openTable(new ImplicitTransaction(), language);
        RealmObject listen = storedWord(table, "listen", "eilnst");
        RealmObject stop = storedWord(table, "stop", "opst");
        // Column 0 holds word and column 1 holds wordAnagrammized, matching the order initTable
        // created them in.
        assertEquals("listen", listen.row.getString(0));
        assertEquals("eilnst", listen.row.getString(1));
        assertEquals("listen", get(listen, "getWord"));
        assertEquals("eilnst", get(listen, "getWordAnagrammized"));
        // Writing stop after listen left listen's values intact, so each proxy keeps its own row.
        assertEquals("stop", get(stop, "getWord"));
        assertEquals("opst", get(stop, "getWordAnagrammized"));
    }

    @Test
    public void toStringShowsBothStoredFields() throws Exception {
        Table table = WordsExample.openTable(new ImplicitTransaction(), language);
        // Fields appear in column order, each in braces and followed by a space, which is why a
        // space comes before the closing bracket.
        assertEquals(language + "Word = [{word:listen} {wordAnagrammized:eilnst} ]",
                storedWord(table, "listen", "eilnst").toString());
    }

    @Test
    public void wordsOnTwoRowsWithTheSameStringsAreEqualWithTheSameHash() throws Exception {
        Table table = WordsExample.openTable(new ImplicitTransaction(), language);
        RealmObject first = storedWord(table, "listen", "eilnst");
        RealmObject second = storedWord(table, "listen", "eilnst");
        // Equality compares stored values, not rows, since first and second sit on different rows.
        assertEquals(first, second);
        // Worked hash: start at 17, then 31 * 17 + word hash, then times 31 plus wordAnagrammized
        // hash.
        assertEquals(31 * (31 * 17 + "listen".hashCode()) + "eilnst".hashCode(), first.hashCode());
        assertEquals(first.hashCode(), second.hashCode());
    }

    @Test
    public void wordsDifferingInAFieldOrInClassAreNotEqual() throws Exception {
        Table table = WordsExample.openTable(new ImplicitTransaction(), language);
        RealmObject listen = storedWord(table, "listen", "eilnst");
        assertNotEquals(listen, storedWord(table, "silent", "eilnst"));
        assertNotEquals(listen, storedWord(table, "listen", "listen"));
        assertNotEquals(listen, null);
        // A plain model instance, not a proxy, with both fields unset.
        Object plainWord = Class.forName("com.bmpak.anagramsolver.word." + language + "Word").getConstructor().newInstance();
        assertNotEquals(listen, plainWord);
    }

    @Test
    public void aWordWhoseCellsWereNeverWrittenHasNullFields() throws Exception {
        Table table = WordsExample.openTable(new ImplicitTransaction(), language);
        RealmObject unwritten = WordsExample.newWord(table, language);
        assertEquals(language + "Word = [{word:null} {wordAnagrammized:null} ]", unwritten.toString());
        // A null field adds 0, so the hash is 31 * (31 * 17) = 31 * 527 = 16337.
        assertEquals(16337, unwritten.hashCode());
        // Two unwritten words are equal, since null matches null in both fields.
        assertEquals(unwritten, WordsExample.newWord(table, language));
        // A null field against a non-null one, in either position, breaks equality.
        assertNotEquals(unwritten, storedWord(table, "listen", null));
        assertNotEquals(unwritten, storedWord(table, null, "eilnst"));
    }

    private void assertRejected(String message, Object... typesAndNames) {
        ImplicitTransaction transaction = storeWith(typesAndNames);
        // The IllegalStateException comes out bare only because WordsExample.call unwraps it;
        // otherwise it would arrive as InvocationTargetException.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> WordsExample.openTable(transaction, language));
        assertEquals(message, e.getMessage());
    }

    /**
     * Arguments alternate column type and name, so their order sets the column indices; an odd
     * count would overrun the array on the last name.
     */
    private ImplicitTransaction storeWith(Object... typesAndNames) {
        ImplicitTransaction transaction = new ImplicitTransaction();
        Table table = transaction.getTable("class_" + language + "Word");
        for (int i = 0; i < typesAndNames.length; i += 2) {
            table.addColumn((ColumnType) typesAndNames[i], (String) typesAndNames[i + 1]);
        }
        return transaction;
    }

    private Object callProxy(String method, ImplicitTransaction transaction) throws Exception {
        Class<?> proxyClass = Class.forName("io.realm." + language + "WordRealmProxy");
        return WordsExample.call(proxyClass.getMethod(method, ImplicitTransaction.class), null, transaction);
    }

    /**
     * The setters are invoked directly rather than through WordsExample.call, so any exception
     * they throw arrives wrapped; null values are allowed and are used by the unwritten-word test.
     */
    private RealmObject storedWord(Table table, String word, String anagrammized) throws Exception {
        RealmObject proxy = WordsExample.newWord(table, language);
        proxy.getClass().getMethod("setWord", String.class).invoke(proxy, word);
        proxy.getClass().getMethod("setWordAnagrammized", String.class).invoke(proxy, anagrammized);
        return proxy;
    }

    private static Object get(RealmObject proxy, String getter) throws Exception {
        return proxy.getClass().getMethod(getter).invoke(proxy);
    }
}
