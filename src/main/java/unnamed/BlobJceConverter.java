package unnamed;

import android.database.Cursor;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.JceUtils;

/**
 * Stores Jce structs as raw BLOB bytes. Decoding needs the caller's class loader.
 */
public class BlobJceConverter implements ColumnConverter<JceStruct, byte[]> {

    @Override
    public Object readValue(Cursor cursor, int columnIndex) {
        return readBlob(cursor, columnIndex);
    }

    @Override
    public byte[] toBytes(JceStruct struct) {
        return JceUtils.toByteArray(struct);
    }

    @Override
    public String getColumnType() {
        return "BLOB";
    }

    public byte[] readBlob(Cursor cursor, int columnIndex) {
        return cursor.getBlob(columnIndex);
    }

    @Override
    public JceStruct fromBytes(byte[] data, ClassLoader loader) {
        // A null blob reads back as null and is not decoded.
        return data != null ? JceUtils.fromByteArray(data, loader) : null;
    }

}
