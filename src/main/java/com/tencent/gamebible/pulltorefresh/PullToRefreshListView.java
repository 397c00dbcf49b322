/*
 * Pull-to-refresh list view whose content holder is a LoadMoreLayout. createContentHolder returns
 * whatever createLoadMoreView builds, and that factory's return type is DefaultLoadMoreListView,
 * so a subclass that replaces the content must supply that type.
 */
package com.tencent.gamebible.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBaseListView;
import com.tencent.component.ui.widget.pulltorefresh.base.LoadMoreHolder;
import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.DefaultLoadMoreListView;

import unnamed.LoadMoreLayout;

public class PullToRefreshListView extends PullToRefreshBaseListView {

	@Override
	protected LoadMoreHolder createContentHolder(Context context, AttributeSet attrs) {
		return createLoadMoreView(context, attrs);
	}

	public PullToRefreshListView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public PullToRefreshListView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PullToRefreshListView(Context context) {
		super(context);
	}

	protected DefaultLoadMoreListView createLoadMoreView(Context context, AttributeSet attrs)
	{
		return new LoadMoreLayout(context, attrs);
	}
}
