/*
 * Forwards both change and invalidation callbacks from the observed data set to the owning
 * SlideView's notifyDataChanged, treating the two alike.
 */
package com.tencent.component.ui.widget;

import android.database.DataSetObserver;

/**
 * Monitor the change of data
 */
class SlideDataSetObserver extends DataSetObserver {
	final SlideView slideView;

	SlideDataSetObserver(SlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		slideView.notifyDataChanged();
	}

	@Override
	public void onInvalidated() {
		super.onInvalidated();
		slideView.notifyDataChanged();
	}
}
