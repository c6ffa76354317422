package v1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Room's TableInfo under its minified name, with its Column (a_3): wraps
 * room-runtime's TableInfo, so equals() and toString() are Room's own. a(db, table) reads a
 * table's info from the database. The Column constructor takes its arguments in another order:
 * (primaryKeyPosition, createdFrom, name, type, defaultValue, notNull).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private final TableInfo info;

    private a_2(TableInfo info) {
        this.info = info;
    }

    public a_2(String name, Map<String, a_3> columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, a_3> column : columns.entrySet()) {
            tableColumns.put(column.getKey(), column.getValue().column);
        }
        this.info = new TableInfo(name, tableColumns, foreignKeys, indices);
    }

    public static a_2 a(y1.c_2 db, String tableName) {
        return new a_2(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && info.equals(((a_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_3 {
        final TableInfo.Column column;

        public a_3(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
