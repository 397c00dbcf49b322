/*
 * Receives the BasePullToRefresh instance on pull release and on pull reset.
 */
package unnamed;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

public interface PullToRefreshEventListener
{
	public void onPullRelease(BasePullToRefresh refreshView);
	public void onPullReset(BasePullToRefresh refreshView);
}
