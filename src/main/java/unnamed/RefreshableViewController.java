/*
 * View delegate whose refresh start and stop do nothing, and which reports refresh results to the
 * ListViewRefreshHolder held in its inherited host field.
 */
package unnamed;

/**
 * create view controller
 * 
 */
public class RefreshableViewController extends ViewDelegate implements
		Refreshable2 {

	@Override
	public void startRefresh() {
	}

	@Override
	public void stopRefresh() {
	}
	
	private ListViewRefreshHolder getHost() {
		return (ListViewRefreshHolder) host;
	}

	public void refresh(boolean success) {
		getHost().refreshController(success, this);
	}

	public void refreshWithState(boolean active, boolean animated,
			String error) {
		getHost().refreshWithState(active, animated, error, this);
	}
}
