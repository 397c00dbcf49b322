package unnamed;

import com.tencent.component.db.annotation.Id;

/**
 * A key field of a table class (@Key, or a field named id or _id). An integral field named _id,
 * or one marked @Id(strategy = 1) (a local row key that no parser sets), is filled by SQLite when
 * it is 0 on insert.
 */
public class KeyInfo extends ColumnInfo {

    public KeyInfo(Class<?> owner, java.lang.reflect.Field field) {
        super(owner, field);
    }

    public boolean isAutoIncrement() {
        Class<?> type = field.getType();
        Id id = field.getAnnotation(Id.class);
        return ("_id".equals(field.getName()) || (id != null && id.strategy() == 1))
                && (type == int.class || type == long.class || type == Integer.class || type == Long.class);
    }
}
