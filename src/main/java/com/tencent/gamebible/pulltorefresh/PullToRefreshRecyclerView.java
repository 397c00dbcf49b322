/*
 * Pull-to-refresh recycler view whose content holder is a LoadMoreRecycler. createContentHolder
 * returns the result of createLoadMoreRecyclerView, an override of the base factory, so the holder
 * type is set by that one method.
 */
package com.tencent.gamebible.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBaseRecyclerView;
import com.tencent.component.ui.widget.pulltorefresh.base.LoadMoreHolder;
import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.LoadMoreRecyclerView;

import unnamed.LoadMoreRecycler;

public class PullToRefreshRecyclerView extends PullToRefreshBaseRecyclerView
{
	@Override
	protected LoadMoreHolder createContentHolder(Context context, AttributeSet attrs) {
		return createLoadMoreRecyclerView(context, attrs);
	}

	public PullToRefreshRecyclerView(Context context) {
		super(context);
	}

	public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected LoadMoreRecyclerView createLoadMoreRecyclerView(Context context, AttributeSet attrs) {
		// 0 is passed as the style attribute, not any defStyleAttr given to this view's
		// constructor.
		return new LoadMoreRecycler(context, attrs, 0);
	}
}
