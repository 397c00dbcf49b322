package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The field types a table column can hold, each with the converter between the field value and
 * the stored value. Numbers and booleans are stored as INTEGER or REAL, strings as TEXT, byte
 * arrays as BLOB; other types need a registered converter.
 */
public class TypeSupport {

    public interface Converter {
        /**
         * The SQLite column type: INTEGER, REAL, TEXT or BLOB.
         */
        String getColumnType();

        /**
         * The value to store: a Long, Double, String, byte[] or null.
         */
        Object toColumnValue(Object fieldValue);

        Object fromCursor(Cursor cursor, int index, Class<?> fieldType);
    }

    private static class Registration {
        final Class<?> type;
        final Converter converter;
        final boolean subclasses;

        Registration(Class<?> type, Converter converter, boolean subclasses) {
            this.type = type;
            this.converter = converter;
            this.subclasses = subclasses;
        }
    }

    private static final List<Registration> registrations = new ArrayList<Registration>();

    private static final Converter INTEGER = new Converter() {
        @Override
        public String getColumnType() {
            return "INTEGER";
        }

        @Override
        public Object toColumnValue(Object value) {
            if (value instanceof Boolean) {
                return ((Boolean) value) ? 1L : 0L;
            }
            if (value instanceof Character) {
                return (long) ((Character) value).charValue();
            }
            return value == null ? null : ((Number) value).longValue();
        }

        @Override
        public Object fromCursor(Cursor cursor, int index, Class<?> type) {
            if (cursor.isNull(index) && !type.isPrimitive()) {
                return null;
            }
            long value = cursor.getLong(index);
            if (type == int.class || type == Integer.class) {
                return (int) value;
            } else if (type == long.class || type == Long.class) {
                return value;
            } else if (type == short.class || type == Short.class) {
                return (short) value;
            } else if (type == byte.class || type == Byte.class) {
                return (byte) value;
            } else if (type == char.class || type == Character.class) {
                return (char) value;
            }
            return value != 0;
        }
    };

    private static final Converter REAL = new Converter() {
        @Override
        public String getColumnType() {
            return "REAL";
        }

        @Override
        public Object toColumnValue(Object value) {
            return value == null ? null : ((Number) value).doubleValue();
        }

        @Override
        public Object fromCursor(Cursor cursor, int index, Class<?> type) {
            if (cursor.isNull(index) && !type.isPrimitive()) {
                return null;
            }
            double value = cursor.getDouble(index);
            return (type == float.class || type == Float.class) ? (Object) (float) value : (Object) value;
        }
    };

    private static final Converter TEXT = new Converter() {
        @Override
        public String getColumnType() {
            return "TEXT";
        }

        @Override
        public Object toColumnValue(Object value) {
            return value == null ? null : value.toString();
        }

        @Override
        public Object fromCursor(Cursor cursor, int index, Class<?> type) {
            return cursor.isNull(index) ? null : cursor.getString(index);
        }
    };

    private static final Converter BLOB = new Converter() {
        @Override
        public String getColumnType() {
            return "BLOB";
        }

        @Override
        public Object toColumnValue(Object value) {
            return value;
        }

        @Override
        public Object fromCursor(Cursor cursor, int index, Class<?> type) {
            return cursor.isNull(index) ? null : cursor.getBlob(index);
        }
    };

    /**
     * @param subclasses whether subclasses of type are converted the same way
     */
    public static synchronized void register(Class<?> type, Converter converter, boolean subclasses) {
        registrations.add(new Registration(type, converter, subclasses));
    }

    public static boolean isSupported(Class<?> type) {
        return getConverter(type) != null;
    }

    public static synchronized Converter getConverter(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == char.class || type == Character.class) {
            return INTEGER;
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return REAL;
        }
        if (type == String.class) {
            return TEXT;
        }
        if (type == byte[].class) {
            return BLOB;
        }
        for (Registration registration : registrations) {
            if (registration.type == type || (registration.subclasses && registration.type.isAssignableFrom(type))) {
                return registration.converter;
            }
        }
        return null;
    }
}
