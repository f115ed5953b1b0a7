/*
 * Command-line demo that opens one language's word table, creates one proxy row per word pair,
 * then prints each word with its hash and the first earlier word it equals. openTable must run
 * before newWord or any accessor, because it creates the table and fills Realm.columnIndices for
 * that language. call unwraps reflective failures, so a proxy's runtime exception reaches the
 * caller as itself.
 */
package io.realm;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Example start. It does the host's part that the database would do: opening a word class's table
 * and joining proxies to rows. Then it stores the words it is given and prints them back.
 */
public class WordsExample {

    private static final String USAGE =
            "Usage: WordsExample <English|France|German|Greek> <word> <anagrammized> [<word> <anagrammized> ...]";

    /**
     * Creates the language's word table if it is absent, checks it, and records each field's
     * column index in Realm.columnIndices under the word class's simple name.
     */
    static Table openTable(ImplicitTransaction transaction, String language) throws ReflectiveOperationException {
        Class<?> proxyClass = proxyClass(language);
        // initTable and validateTable are static, hence the null target; the table is created
        // first so validation always sees one.
        Table table = (Table) call(proxyClass.getMethod("initTable", ImplicitTransaction.class), null, transaction);
        // A table of the wrong shape makes this throw IllegalStateException, which call rethrows
        // unwrapped, so openTable stops before recording any indices.
        call(proxyClass.getMethod("validateTable", ImplicitTransaction.class), null, transaction);
        Map<String, Long> indices = new HashMap<String, Long>();
        for (Object fieldName : (List<?>) call(proxyClass.getMethod("getFieldNames"), null)) {
            // The stub Table gives -1 for an absent name, but validateTable has already rejected
            // tables lacking a field, so each index stored here names a real column.
            indices.put((String) fieldName, table.getColumnIndex((String) fieldName));
        }
        // Keyed by the proxy's superclass, e.g. EnglishWordRealmProxy gives "EnglishWord"; calling
        // again for the same language replaces the earlier map.
        Realm.columnIndices.put(proxyClass.getSuperclass().getSimpleName(), indices);
        return table;
    }

    /** Adds a row to the language's word table and hands it to a new proxy. */
    static RealmObject newWord(Table table, String language) throws ReflectiveOperationException {
        RealmObject word = (RealmObject) proxyClass(language).getConstructor().newInstance();
        // row is protected in RealmObject, reachable here only because this class sits in package
        // io.realm.
        word.row = table.addEmptyRow();
        return word;
    }

    private static Class<?> proxyClass(String language) throws ClassNotFoundException {
        // The language must match a proxy name exactly, e.g. "France", not "French"; anything else
        // throws ClassNotFoundException.
        return Class.forName("io.realm." + language + "WordRealmProxy");
    }

    /** Calls a proxy's method; what the method throws passes through unwrapped. */
    static Object call(Method method, Object target, Object... args) throws ReflectiveOperationException {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Only runtime causes are unwrapped; a checked exception or Error thrown by the method
            // still arrives wrapped in InvocationTargetException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        // Needs the language plus whole pairs: 3 or 5 arguments pass, while 4 leaves a word
        // without its anagrammized string and is refused.
        if (args.length < 3 || args.length % 2 == 0) {
            System.err.println(USAGE);
            System.exit(2);
        }
        String language = args[0];
        Table table = openTable(new ImplicitTransaction(), language);
        List<RealmObject> words = new ArrayList<RealmObject>();
        for (int i = 1; i < args.length; i += 2) {
            RealmObject word = newWord(table, language);
            call(word.getClass().getMethod("setWord", String.class), word, args[i]);
            call(word.getClass().getMethod("setWordAnagrammized", String.class), word, args[i + 1]);
            words.add(word);
        }
        for (int i = 0; i < words.size(); i++) {
            String line = (i + 1) + ": " + words.get(i) + " hashCode " + words.get(i).hashCode();
            // Only earlier words are checked and the first match wins, so with three equal words
            // the third line reports "equals word 1".
            for (int j = 0; j < i; j++) {
                if (words.get(i).equals(words.get(j))) {
                    line += " equals word " + (j + 1);
                    break;
                }
            }
            System.out.println(line);
        }
    }
}
