/*
 * Converts struct-valued fields to and from BLOB columns. toColumnValue writes the struct into a
 * JceOutputStream and returns its bytes. fromCursor makes a new instance of the field type and
 * fills it from those bytes.
 */
package unnamed;

import android.database.Cursor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Stores a JceStruct field as a BLOB of its JCE encoding.
 */
public class BlobJceConverter implements TypeSupport.Converter {

    @Override
    public String getColumnType() {
        return "BLOB";
    }

    @Override
    public Object toColumnValue(Object fieldValue) {
        // A null field is stored as SQL NULL, and fromCursor turns that back into null.
        if (fieldValue == null) {
            return null;
        }
        JceOutputStream out = new JceOutputStream();
        ((JceStruct) fieldValue).writeTo(out);
        return out.toByteArray();
    }

    @Override
    public Object fromCursor(Cursor cursor, int index, Class<?> fieldType) {
        if (cursor.isNull(index)) {
            return null;
        }
        try {
            // fieldType needs an accessible no-argument constructor. A failure here or in readFrom
            // is logged and yields null instead of throwing.
            JceStruct struct = (JceStruct) fieldType.newInstance();
            struct.readFrom(new JceInputStream(cursor.getBlob(index)));
            return struct;
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable("BlobJceConverter", "cannot read " + fieldType.getName(), e);
            return null;
        }
    }
}
