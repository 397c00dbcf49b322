/*
 * Pull-to-refresh list view whose content holder is a PullLoadMoreView. The base class gets its
 * content through createContentHolder, which here delegates to createLoadMoreView. A subclass can
 * therefore swap in another AbstractLoadMoreListView by overriding that one factory.
 */
package com.tencent.gamebible.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBaseListView;
import com.tencent.component.ui.widget.pulltorefresh.base.LoadMoreHolder;
import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.AbstractLoadMoreListView;

import unnamed.PullLoadMoreView;

public class PinnedHeaderPullToRefreshListView extends PullToRefreshBaseListView {
	@Override
	protected LoadMoreHolder createContentHolder(Context context, AttributeSet attrs) {
		return createLoadMoreView(context, attrs);
	}

	public PinnedHeaderPullToRefreshListView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public PinnedHeaderPullToRefreshListView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public PinnedHeaderPullToRefreshListView(Context context) {
		super(context);
	}

	protected AbstractLoadMoreListView createLoadMoreView(Context context, AttributeSet attrs)
	{
		return new PullLoadMoreView(context, attrs);
	}
}
