package com.tencent.component.utils;

import android.database.Cursor;

import java.io.Closeable;

/**
 * Closing streams and cursors without caring about the error.
 */
public class StreamUtils {

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
				// nothing to do: the stream is gone either way
			}
		}
	}

	public static void closeQuietly(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
}
