/*
 * Presents the GreekWord model as a view over a row of the class_GreekWord table. Column positions
 * come from Realm.columnIndices under "GreekWord" and are read anew by each accessor. Table
 * creation, schema checks and the field-name list all use the same two string columns, word and
 * wordAnagrammized.
 */
package io.realm;

import com.bmpak.anagramsolver.word.GreekWord;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GreekWordRealmProxy extends GreekWord {

    @Override
    public String getWord() {
        return row.getString(Realm.columnIndices.get("GreekWord").get("word"));
    }

    @Override
    public void setWord(String value) {
        // No copy is kept on the proxy; the string is stored in the row's word column.
        row.setString(Realm.columnIndices.get("GreekWord").get("word"), value);
    }

    @Override
    public String getWordAnagrammized() {
        return row.getString(Realm.columnIndices.get("GreekWord").get("wordAnagrammized"));
    }

    @Override
    public void setWordAnagrammized(String value) {
        row.setString(Realm.columnIndices.get("GreekWord").get("wordAnagrammized"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // When the table already exists it is returned as is, with neither its columns nor their
        // types changed.
        if (!transaction.hasTable("class_GreekWord")) {
            Table table = transaction.getTable("class_GreekWord");
            table.addColumn(ColumnType.STRING, "word");
            table.addColumn(ColumnType.STRING, "wordAnagrammized");
            return table;
        }
        return transaction.getTable("class_GreekWord");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // A database without this table passes validation unchanged.
        if (transaction.hasTable("class_GreekWord")) {
            Table table = transaction.getTable("class_GreekWord");
            // Any count but 2 fails here, before the names and types are examined.
            if (table.getColumnCount() != 2) {
                throw new IllegalStateException("Column count does not match");
            }
            // A name-to-type map lets the later lookups find each column wherever it sits in the
            // table.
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
            // A wordAnagrammized column of any type other than STRING is rejected here.
            if (columnTypes.get("wordAnagrammized") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'wordAnagrammized'");
            }
        }
    }

    public static List<String> getFieldNames() {
        // Gives word then wordAnagrammized, the order in which initTable adds them.
        return Arrays.asList("word", "wordAnagrammized");
    }

    @Override
    public String toString() {
        return "GreekWord" + " = [" +
                "{word:" + getWord() + "} " +
                "{wordAnagrammized:" + getWordAnagrammized() + "} " +
                "]";
    }

    @Override
    public int hashCode() {
        int result = 17;
        // For word "ab" with a null wordAnagrammized: 31 * 17 + 3105 = 3632, then 31 * 3632 + 0 =
        // 112592.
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
            GreekWordRealmProxy otherGreekWord = (GreekWordRealmProxy)o;
            if (this.getWord() != null ? !this.getWord().equals(otherGreekWord.getWord()) : otherGreekWord.getWord() != null) { equals = false; }
            // The flag starts true and is only ever cleared, so one differing field is enough to
            // make the result false.
            if (this.getWordAnagrammized() != null ? !this.getWordAnagrammized().equals(otherGreekWord.getWordAnagrammized()) : otherGreekWord.getWordAnagrammized() != null) { equals = false; }
        }
        return equals;
    }
}
