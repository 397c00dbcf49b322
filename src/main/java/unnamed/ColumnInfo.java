package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;

import java.lang.reflect.Field;

/**
 * One @Column field of a table class: its column name, SQLite type and value conversion.
 */
public class ColumnInfo {

    protected final Class<?> owner;
    protected final Field field;
    protected final String columnName;
    protected final TypeSupport.Converter converter;

    public ColumnInfo(Class<?> owner, Field field) {
        this.owner = owner;
        this.field = field;
        field.setAccessible(true);
        this.columnName = resolveName(field);
        this.converter = TypeSupport.getConverter(field.getType());
    }

    private static String resolveName(Field field) {
        Column column = field.getAnnotation(Column.class);
        if (column != null && !TextUtils.isEmpty(column.name())) {
            return column.name();
        }
        Key key = field.getAnnotation(Key.class);
        if (key != null && !TextUtils.isEmpty(key.name())) {
            return key.name();
        }
        return field.getName();
    }

    /**
     * Key fields are described by {@link KeyInfo}, so only plain @Column fields count here.
     */
    public static boolean isColumnField(Field field) {
        return field.getAnnotation(Column.class) != null && field.getAnnotation(Key.class) == null;
    }

    public String getColumnName() {
        return columnName;
    }

    public Field getField() {
        return field;
    }

    /**
     * The column's part of CREATE TABLE, e.g. "name TEXT NOT NULL UNIQUE".
     */
    public String getDefinition() {
        StringBuilder sb = new StringBuilder(columnName).append(' ').append(converter.getColumnType());
        Column column = field.getAnnotation(Column.class);
        if (column != null) {
            if (!column.nullable()) {
                sb.append(" NOT NULL");
            }
            if (column.unique()) {
                sb.append(" UNIQUE");
            }
        }
        return sb.toString();
    }

    /**
     * The value to bind for this column of the entity.
     */
    public Object getColumnValue(Object entity) {
        try {
            return converter.toColumnValue(field.get(entity));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setFieldValue(Object entity, Cursor cursor, int index) {
        try {
            field.set(entity, converter.fromCursor(cursor, index, field.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
