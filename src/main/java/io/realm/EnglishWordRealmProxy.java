/*
 * Maps the EnglishWord model onto a row of the class_EnglishWord table. Each accessor fetches its
 * column index from the static Realm.columnIndices map under "EnglishWord" and reads or writes the
 * string in the inherited row, so that map must be filled first. initTable creates the two-column
 * table when it is absent, and validateTable checks an existing one against that layout.
 */
package io.realm;

import com.bmpak.anagramsolver.word.EnglishWord;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnglishWordRealmProxy extends EnglishWord {

    @Override
    public String getWord() {
        // The index is looked up on each call rather than cached, and the value is read straight
        // from the row rather than from a field.
        return row.getString(Realm.columnIndices.get("EnglishWord").get("word"));
    }

    @Override
    public void setWord(String value) {
        row.setString(Realm.columnIndices.get("EnglishWord").get("word"), value);
    }

    @Override
    public String getWordAnagrammized() {
        return row.getString(Realm.columnIndices.get("EnglishWord").get("wordAnagrammized"));
    }

    @Override
    public void setWordAnagrammized(String value) {
        row.setString(Realm.columnIndices.get("EnglishWord").get("wordAnagrammized"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built. An existing one is returned untouched, so calling this
        // again never adds duplicate columns.
        if (!transaction.hasTable("class_EnglishWord")) {
            Table table = transaction.getTable("class_EnglishWord");
            table.addColumn(ColumnType.STRING, "word");
            table.addColumn(ColumnType.STRING, "wordAnagrammized");
            return table;
        }
        return transaction.getTable("class_EnglishWord");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // With no table nothing is checked and the method returns quietly. Only an existing table
        // must match the two-column layout.
        if (transaction.hasTable("class_EnglishWord")) {
            Table table = transaction.getTable("class_EnglishWord");
            if (table.getColumnCount() != 2) {
                throw new IllegalStateException("Column count does not match");
            }
            // Keying by name makes the checks below independent of column order. If both columns
            // share one name, a key is lost and one of the two expected names is reported missing.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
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
        return Arrays.asList("word", "wordAnagrammized");
    }

    @Override
    public String toString() {
        // With word "cat" and wordAnagrammized "act" this gives EnglishWord = [{word:cat}
        // {wordAnagrammized:act} ], and a null field prints as null.
        return "EnglishWord" + " = [" +
                "{word:" + getWord() + "} " +
                "{wordAnagrammized:" + getWordAnagrammized() + "} " +
                "]";
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null field adds 0, so with both fields null the result is 31 * (31 * 17) = 16337.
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
            EnglishWordRealmProxy otherEnglishWord = (EnglishWordRealmProxy)o;
            if (this.getWord() != null ? !this.getWord().equals(otherEnglishWord.getWord()) : otherEnglishWord.getWord() != null) { equals = false; }
            if (this.getWordAnagrammized() != null ? !this.getWordAnagrammized().equals(otherEnglishWord.getWordAnagrammized()) : otherEnglishWord.getWordAnagrammized() != null) { equals = false; }
        }
        return equals;
    }
}
