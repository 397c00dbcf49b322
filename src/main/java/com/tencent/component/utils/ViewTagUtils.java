/*
 * Keeps per-view tags under arbitrary int keys in a static WeakHashMap, so an entry goes once its
 * view is no longer strongly reachable; both methods lock on the class.
 */
package com.tencent.component.utils;

import android.util.SparseArray;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tags on a view under small integer keys (View.setTag(int, Object) takes resource ids only).
 */
public class ViewTagUtils {

	/**
	 * Tags are held strongly, so a tag that refers back to its own view keeps that entry alive.
	 */
	private static final Map<View, SparseArray<Object>> sTags = new WeakHashMap<View, SparseArray<Object>>();

	public static synchronized void setTag(View view, int key, Object tag) {
		SparseArray<Object> tags = sTags.get(view);
		if (tags == null) {
			tags = new SparseArray<Object>();
			sTags.put(view, tags);
		}
		tags.put(key, tag);
	}

	public static synchronized Object getTag(View view, int key) {
		SparseArray<Object> tags = sTags.get(view);
		return tags == null ? null : tags.get(key);
	}
}
