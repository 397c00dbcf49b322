package unnamed;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

public abstract interface PullToRefreshListener
{	
	/**
	 * Called when {@link BasePullToRefresh} is started refreshing.
	 * 
	 * @param refreshView Instance of {@link BasePullToRefresh} which is started refresh
	 */
	public abstract void onRefreshStart(BasePullToRefresh refreshView);
	
	public abstract void onRefreshEnd(BasePullToRefresh refreshView);
	/**
	 * Reports the pulling and end flags along with the view whose refresh state changed.
	 */
	public abstract void onRefreshStateChanged(BasePullToRefresh refreshView, boolean isPulling, boolean isEnd);
}
