package com.tencent.component.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Moving views between parents.
 */
public class ViewUtils {

	/** Adds the view to the parent, taking it out of the parent it had. */
	public static void attachToParent(View view, ViewGroup parent) {
		if (view == null || parent == null || view.getParent() == parent) {
			return;
		}
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		parent.addView(view);
	}
}
