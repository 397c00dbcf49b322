/*
 * Turns a Parcelable field into the bytes of a marshalled parcel for a BLOB column and back, using
 * a pooled Parcel that each path recycles in its finally block.
 */
package unnamed;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stores a Parcelable field as a BLOB of its parcel; it is read back through the class's CREATOR.
 */
public class BlobParcelableConverter implements TypeSupport.Converter {

    @Override
    public String getColumnType() {
        return "BLOB";
    }

    @Override
    public Object toColumnValue(Object fieldValue) {
        if (fieldValue == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            ((Parcelable) fieldValue).writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public Object fromCursor(Cursor cursor, int index, Class<?> fieldType) {
        if (cursor.isNull(index)) {
            return null;
        }
        byte[] bytes = cursor.getBlob(index);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is rewound before the
            // creator reads.
            parcel.setDataPosition(0);
            // The field's class must expose a public static CREATOR; if it doesn't, or reading
            // fails, the error is logged and the field gets null.
            return ((Parcelable.Creator<?>) fieldType.getField("CREATOR").get(null)).createFromParcel(parcel);
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable("BlobParcelableConverter", "cannot read " + fieldType.getName(), e);
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
