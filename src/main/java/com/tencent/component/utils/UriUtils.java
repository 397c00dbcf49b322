package com.tencent.component.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File paths behind content and file uris.
 */
public class UriUtils {

	/** The file path of a file: uri, or the media store's path for a content: uri; else null. */
	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		if (!"content".equals(uri.getScheme())) {
			return null;
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
			return null;
		} catch (RuntimeException e) {
			return null;
		} finally {
			StreamUtils.closeQuietly(cursor);
		}
	}
}
