/*
 * Writes a field with Java object serialization into a BLOB column and reads it back with
 * readObject; null stays SQL NULL both ways.
 */
package unnamed;

import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores a list or other serializable field as a BLOB of its Java serialization.
 */
public class BlobSerializableConverter implements TypeSupport.Converter {

    @Override
    public String getColumnType() {
        return "BLOB";
    }

    @Override
    public Object toColumnValue(Object fieldValue) {
        if (fieldValue == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(fieldValue);
            // Closing flushes the object stream's buffered data, so toByteArray holds the whole
            // object.
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            // A field that cannot be serialized fails the write with an exception instead of
            // storing a value.
            throw new IllegalArgumentException("cannot store " + fieldValue.getClass().getName(), e);
        }
    }

    @Override
    public Object fromCursor(Cursor cursor, int index, Class<?> fieldType) {
        if (cursor.isNull(index)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(index)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Reading differs from writing: corrupt bytes or a changed class give a logged error
            // and a null field rather than an exception.
            LogDispatcher.errorWithThrowable("BlobSerializableConverter", "cannot read " + fieldType.getName(), e);
            return null;
        }
    }
}
