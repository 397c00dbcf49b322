/*
 * Base for controllers that report refresh results and scroll requests to the
 * RefreshableGroupController held in the inherited host field; the cast fails if that field holds
 * any other type.
 */
package unnamed;

/**
 * 下拉刷新控制器
 * 
 */
public abstract class RefreshableController<UI> extends BaseDelegate<UI> implements Refreshable2 {
	
	@Override
	public void startRefresh() {
	}
	
	@Override
	public void stopRefresh() {
	}
	
	private RefreshableGroupController getHost() {
		return (RefreshableGroupController) host;
	}
	
	public void refresh(boolean success) {
		getHost().refreshController(success, this);
	}

	public void refreshWithState(boolean active, boolean animated, String error) {
		getHost().refreshWithState(active, animated, error, this);
	}

	public void finishRefresh(boolean active, boolean animated, String error) {
		getHost().finishHostUpdate(active, animated, error, this);
	}

	public void scrollTo(int index) {
		// Scrolls smoothly by default.
		scrollTo(index, true);
	}

	public void scrollTo(int index, boolean smooth) {
		getHost().scrollToController(index, this, smooth);
	}
}
