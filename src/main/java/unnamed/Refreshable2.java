package unnamed;

/**
 * 下拉刷新控制器
 *
 */
public interface Refreshable2 {

	/**
	 * 开始刷新
	 */
	void startRefresh();
	
	/**
	 * 停止刷新
	 */
	void stopRefresh();

}
