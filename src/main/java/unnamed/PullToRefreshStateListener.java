/*
 * Callback set for pull-to-refresh progress. State and mode changes carry byte codes plus the
 * PullTracker, while start, end and reset carry the BasePullToRefresh view.
 */
package unnamed;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.component.ui.widget.pulltorefresh.base.PullTracker;

public abstract interface PullToRefreshStateListener
{
	public void onStateChanged(byte state, PullTracker tracker);
	public void onReset(BasePullToRefresh refreshView);
	public void onModeChanged(BasePullToRefresh refreshView, boolean finished, byte mode, PullTracker tracker);
	public void onPullEnd(BasePullToRefresh refreshView, boolean finished);
	public void onPullStart(BasePullToRefresh refreshView);
}
