/*
 * Holds detached views keyed by position so they can be handed back for reuse. It uses a single
 * pile when there is one view type and one pile per type otherwise. scrapActiveViews moves entries
 * from the views array into the piles, then trims each pile to no more entries than that array has
 * slots.
 */
package com.tencent.component.ui.widget;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

	private int viewTypeCount = 1;
	
	private SparseArray<View> scrapViewsSingle = new SparseArray<View>();
	
	@SuppressWarnings("unchecked")
	private SparseArray<View>[] scrapViewsByType = new SparseArray[] { scrapViewsSingle };
	
	private View[] views = new View[0];
	
	private int[] viewTypes = new int[0];
	
	protected boolean isPositionValid(int position) {
		return position >= 0;
	}
	
	View getScrapView(int position, int viewType){
		// A type outside the range of per-type piles yields null, so getView receives no
		// convertView.
		return (viewTypeCount == 1) ? retrieveFromScrap(scrapViewsSingle, position)
				: ((viewType >= 0 && viewType < scrapViewsByType.length) ? retrieveFromScrap(
						scrapViewsByType[viewType], position)
						: null);
	}

	void addScrapView(View view, int position, int viewType){
		if (viewTypeCount == 1) {
			scrapViewsSingle.put(position, view);
		} else {
			// When more than one type is configured, viewType must index an existing pile.
			scrapViewsByType[viewType].put(position, view);
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
          // Clears any accessibility delegate on a scrapped view; the call exists only from API 14
          // on, hence the version check.
          view.setAccessibilityDelegate(null);
		}
	}
	
	void scrapActiveViews() {
		final View[] activeViews = views;
		final int[] activeViewTypes = viewTypes;
		final boolean multipleScraps = viewTypeCount > 1;

		SparseArray<View> scrapViews = scrapViewsSingle;
		for (int i = activeViews.length - 1; i >= 0; i--) {
			final View victim = activeViews[i];
			if (victim != null) {
				int whichScrap = activeViewTypes[i];
				activeViews[i] = null;
				activeViewTypes[i] = -1;
				
				if (!isPositionValid(whichScrap)) {
					continue;
				}
						
				if (multipleScraps) {
					scrapViews = scrapViewsByType[whichScrap];
				}		
				scrapViews.put(i, victim);
						
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					victim.setAccessibilityDelegate(null);
				}
			}
		}
		trimScrapViews();
	}

	private void trimScrapViews() {
		final View[] activeViews = views;
		final int activeViewCount = activeViews.length;
		final int typeCount = viewTypeCount;
		final SparseArray<View>[] scrapViews = scrapViewsByType;

		for (int i = 0; i < typeCount; i++) {
			SparseArray<View> scrapPile = scrapViews[i];
			int size = scrapPile.size();
			final int extras = size - activeViewCount;
			size--;
			// Removes from the highest key down, so the views scrapped from the lowest positions
			// survive.
			for (int j = 0; j < extras; j++) {
				scrapPile.remove(scrapPile.keyAt(size--));
			}
		}
	}

	static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
		int size = scrapViews.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				View view = scrapViews.get(scrapViews.keyAt(i));
				int fromPosition = scrapViews.keyAt(i);
				if (fromPosition == position) {
					scrapViews.remove(fromPosition);
					return view;
				}
			}
			// With no exact match, the entry with the largest position key is taken; for example,
			// with keys 1 and 4 and position 2, the view from 4 comes back.
			int index = size - 1;
			View r = scrapViews.valueAt(index);
			scrapViews.remove(scrapViews.keyAt(index));
			return r;
		} else {
			return null;
		}
	}
	
}
