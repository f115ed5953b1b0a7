/*
 * Backs the FranceWord model with a row of the class_FranceWord table. Getters and setters find
 * their column through Realm.columnIndices under "FranceWord" and hold no value of their own. The
 * static methods create or check that table's two string columns, and equals and hashCode compare
 * the stored strings as they stand when called.
 */
package io.realm;

import com.bmpak.anagramsolver.word.FranceWord;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FranceWordRealmProxy extends FranceWord {

    @Override
    public String getWord() {
        return row.getString(Realm.columnIndices.get("FranceWord").get("word"));
    }

    @Override
    public void setWord(String value) {
        row.setString(Realm.columnIndices.get("FranceWord").get("word"), value);
    }

    @Override
    public String getWordAnagrammized() {
        return row.getString(Realm.columnIndices.get("FranceWord").get("wordAnagrammized"));
    }

    @Override
    public void setWordAnagrammized(String value) {
        // The value goes straight into the row's column, and the getters read it back from there.
        row.setString(Realm.columnIndices.get("FranceWord").get("wordAnagrammized"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FranceWord")) {
            // A new table gets word added before wordAnagrammized, the same order that
            // getFieldNames reports.
            Table table = transaction.getTable("class_FranceWord");
            table.addColumn(ColumnType.STRING, "word");
            table.addColumn(ColumnType.STRING, "wordAnagrammized");
            return table;
        }
        return transaction.getTable("class_FranceWord");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_FranceWord")) {
            Table table = transaction.getTable("class_FranceWord");
            // Checking the count first rejects extra columns and keeps the loop below from reading
            // past the last column.
            if (table.getColumnCount() != 2) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Reads the two columns the count check allowed, at indices 0 and 1, into a
            // name-to-type map.
            for (long i = 0; i < 2; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("word")) {
                throw new IllegalStateException("Missing column 'word'");
            }
            if (columnTypes.get("word") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'word'");
            }
            if (!columnTypes.containsKey("wordAnagrammized")) {
                throw new IllegalStateException("Missing column 'wordAnagrammized'");
            }
            if (columnTypes.get("wordAnagrammized") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'wordAnagrammized'");
            }
        }
    }

    public static List<String> getFieldNames() {
        // The list returned by Arrays.asList is fixed-size, so add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList("word", "wordAnagrammized");
    }

    @Override
    public String toString() {
        return "FranceWord" + " = [" +
                "{word:" + getWord() + "} " +
                "{wordAnagrammized:" + getWordAnagrammized() + "} " +
                "]";
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each field is folded in as 31 times the running value plus its hash, so two proxies that
        // are equal under equals hash alike.
        result = 31 * result + ((getWord() != null) ? getWord().hashCode() : 0);
        result = 31 * result + ((getWordAnagrammized() != null) ? getWordAnagrammized().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = true;
        if (this == o) {
            equals = true;
        } else if (o == null || getClass() != o.getClass()) {
            equals = false;
        } else {
            FranceWordRealmProxy otherFranceWord = (FranceWordRealmProxy)o;
            // Both fields are compared even after a first mismatch, and null equals only null.
            if (this.getWord() != null ? !this.getWord().equals(otherFranceWord.getWord()) : otherFranceWord.getWord() != null) { equals = false; }
            if (this.getWordAnagrammized() != null ? !this.getWordAnagrammized().equals(otherFranceWord.getWordAnagrammized()) : otherFranceWord.getWordAnagrammized() != null) { equals = false; }
        }
        return equals;
    }
}
