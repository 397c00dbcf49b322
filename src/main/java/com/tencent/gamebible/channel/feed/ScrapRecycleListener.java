/*
 * Cancels a pending RecycleCallbackHelper task when a list row goes to the scrap heap, so that
 * task cannot fire for a view that will show a different item. The task is found under the
 * R.id.callback_tag tag of the view.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;
import android.widget.AbsListView;

import com.tencent.gamebible.R;

import unnamed.ConditionalLog;

class ScrapRecycleListener implements AbsListView.RecyclerListener {
	
	final RecycleCallbackHelper owner;

	ScrapRecycleListener(RecycleCallbackHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onMovedToScrapHeap(View view) {
		Object tag = view.getTag(R.id.callback_tag);
		if (tag != null) {
			try {
				RecycleCallbackHelper.DelayedItemTask task = (RecycleCallbackHelper.DelayedItemTask) tag;
				ConditionalLog.debug(RecycleCallbackHelper.TAG, "remove");
				// Clearing the tag means a later recycle of the same view finds nothing to cancel.
				view.setTag(R.id.callback_tag, null);
				owner.handler.removeCallbacks(task);
			} catch (Exception e) {
				ConditionalLog.debugWithThrowable(RecycleCallbackHelper.TAG, "", e);
			}
		}
	}
}
