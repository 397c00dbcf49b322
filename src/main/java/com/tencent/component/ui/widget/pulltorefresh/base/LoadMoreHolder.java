/*
 * Load-more state for one content view. The view T is made by createContentView, called from the
 * constructor before any subclass field initializers have run. state uses the codes noted beside
 * it, where 32 means loading; hasMore, loadMoreEnabled and the owner's isLoadMoreReady all gate
 * canLoadMore. handleLoadMoreResult starts a load by setting state 32 and notifying the helper and
 * the listener, and setStateWithMore ends it. helper and owner may be null, and each call through
 * them checks first.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import unnamed.PullToRefreshEventListener;

/**
 * 加载更多封装类。
 * 
 * @param <T>
 */
public abstract class LoadMoreHolder<T extends ViewGroup> {
	public boolean autoLoad = true;
	// 1 正常, 4 成功, 16 错误, 32 加载中
	public byte state = 1;
	protected BaseRefreshLoadMore owner;
	protected PullToRefreshEventListener refreshListener = null;
	public boolean hasMore = false;
	public T contentView;
	protected ContentLayout helper;
	// 是否允许加载更多
	private boolean loadMoreEnabled = true;

	public LoadMoreHolder(Context context, AttributeSet attrs, int defStyle) {
		contentView = createContentView(context, attrs, defStyle);
	}

	protected abstract T createContentView(Context context, AttributeSet attrs, int defStyle);

	public T getContentView() {
		return contentView;
	}

	protected abstract ContentLayout createHelper(Context context);
	public void setLoadMoreEnabled(boolean loadMoreEnable) {
		this.loadMoreEnabled = loadMoreEnable;
	}
	/**
	 * 判断是否可以加载更多了，在加载更多之前判断一下。 规则如下 1 如果不允许加载更多 2 当前状态为错误 3 当前状态为正在刷新 4 无更多数据
	 * 
	 * @return
	 */
	public boolean canLoadMore() {
		// All five must hold. For example, hasMore true with state 16 after a failed load gives
		// false until onRefreshStart or setStateWithMore(true, ...) changes the state.
		return loadMoreEnabled && hasMore && state != 16&& !isLoading() && (owner == null ||owner.isLoadMoreReady());
	}

	/**
	 * 外部调用的加载更多处理
	 * 
	 * @param userCallback
	 */
	public final void handleLoadMoreResult(boolean userCallback) {
		// 只有更多状态下，并且当前状态不是正在加载的情况下才生效
		if (!isLoading() && hasMore && (owner == null ||!owner.isRefreshing())) {
			if(userCallback || autoLoad){
				// Set before the callbacks, so a re-entrant call sees isLoading and does nothing.
				this.state = 32;
				if (helper != null) {
					helper.onRefreshStart(owner);
				}
				if (refreshListener != null) {
					refreshListener.onPullReset(owner);
				}
			}else{
				// With neither a user request nor autoLoad, no load starts and the helper only
				// gets onRefreshEnd.
				if (helper != null) {
					helper.onRefreshEnd(owner);
				}
			}
		}
	}
	

	public void setRefreshListener(PullToRefreshEventListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void notifyEmpty() {
		if(helper != null){
			helper.updateContentView();
		}
	}

	/**
	 * 设置是否还有更多数据
	 * 
	 * @param hasMore
	 *            是否还有更多数据
	 */
	/**
	 * The last page is loaded: no more loads, and the footer says so.
	 */
	public void showNoMoreData() {
		setStateWithMore(true, false);
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	/**
	 * 刷新所属列表的空页面
	 */
	public void performLoadMore() {
		if(owner != null){
			owner.refreshEmptyView();
		}
	}

	public void setStateWithMore(boolean result, boolean hasMore) {
		this.hasMore = hasMore;
		if(result){
			state = 4;
		}else{
			state = 16;		
		}
		if(helper != null){
			helper.onRefreshStateChanged(owner, result, hasMore);
		}
	}
	
	public void setOwner(BaseRefreshLoadMore listView) {
		this.owner = listView;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public boolean isLoading() {
		return state == 32;
	}

}
