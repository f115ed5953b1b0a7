/*
 * Ties the GermanWord model to a row of the class_GermanWord table. Each getter and setter
 * resolves its column index from Realm.columnIndices under "GermanWord" on every call and works
 * directly on the inherited row. initTable is the only method here that adds columns, and
 * validateTable only reads the schema and throws on a mismatch.
 */
package io.realm;

import com.bmpak.anagramsolver.word.GermanWord;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GermanWordRealmProxy extends GermanWord {

    @Override
    public String getWord() {
        return row.getString(Realm.columnIndices.get("GermanWord").get("word"));
    }

    @Override
    public void setWord(String value) {
        row.setString(Realm.columnIndices.get("GermanWord").get("word"), value);
    }

    @Override
    public String getWordAnagrammized() {
        return row.getString(Realm.columnIndices.get("GermanWord").get("wordAnagrammized"));
    }

    @Override
    public void setWordAnagrammized(String value) {
        row.setString(Realm.columnIndices.get("GermanWord").get("wordAnagrammized"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The columns are added only on this branch, after hasTable reports that the table does
        // not exist yet.
        if (!transaction.hasTable("class_GermanWord")) {
            Table table = transaction.getTable("class_GermanWord");
            table.addColumn(ColumnType.STRING, "word");
            table.addColumn(ColumnType.STRING, "wordAnagrammized");
            return table;
        }
        return transaction.getTable("class_GermanWord");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // Each check below throws IllegalStateException, so the first mismatch found ends
        // validation.
        if (transaction.hasTable("class_GermanWord")) {
            Table table = transaction.getTable("class_GermanWord");
            if (table.getColumnCount() != 2) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // The loop bound matches the exact count required just above.
            for (long i = 0; i < 2; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Presence is tested before type because a missing key would make get return null,
            // which never equals STRING and would give the wrong message.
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
        // With both fields null the text is GermanWord = [{word:null} {wordAnagrammized:null} ].
        return "GermanWord" + " = [" +
                "{word:" + getWord() + "} " +
                "{wordAnagrammized:" + getWordAnagrammized() + "} " +
                "]";
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The getters are called again here, so the hash follows the row's current contents, not a
        // stored snapshot.
        result = 31 * result + ((getWord() != null) ? getWord().hashCode() : 0);
        result = 31 * result + ((getWordAnagrammized() != null) ? getWordAnagrammized().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = true;
        // The same reference is equal at once without reading the row.
        if (this == o) {
            equals = true;
        } else if (o == null || getClass() != o.getClass()) {
            equals = false;
        } else {
            GermanWordRealmProxy otherGermanWord = (GermanWordRealmProxy)o;
            // A null word on this side matches only a null word on the other side; otherwise
            // String.equals decides.
            if (this.getWord() != null ? !this.getWord().equals(otherGermanWord.getWord()) : otherGermanWord.getWord() != null) { equals = false; }
            if (this.getWordAnagrammized() != null ? !this.getWordAnagrammized().equals(otherGermanWord.getWordAnagrammized()) : otherGermanWord.getWordAnagrammized() != null) { equals = false; }
        }
        return equals;
    }
}
