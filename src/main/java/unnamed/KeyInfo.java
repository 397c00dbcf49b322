package unnamed;

/**
 * A key field of a table class (@Key, or a field named id or _id). An integral field named _id
 * is filled by SQLite when it is 0 on insert.
 */
public class KeyInfo extends ColumnInfo {

    public KeyInfo(Class<?> owner, java.lang.reflect.Field field) {
        super(owner, field);
    }

    public boolean isAutoIncrement() {
        Class<?> type = field.getType();
        return "_id".equals(field.getName())
                && (type == int.class || type == long.class || type == Integer.class || type == Long.class);
    }
}
