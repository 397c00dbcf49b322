package unnamed;

/**
 * Activity的下拉刷新回调
 * 
 */
public interface RefreshHost extends ActivityHost {

	/**
	 * 获取刷新模式
	 */
	int getMode();

	/**
	 * 获取当前位置
	 */
	int getIndex();

	/**
	 * 更新刷新状态
	 */
	void setState(boolean state, String error);

	/**
	 * 更新刷新状态及是否动画
	 */
	void setStateFlags(boolean state, boolean animated, String error);

	/**
	 * 最后的刷新状态
	 */
	void finishState(boolean state, boolean animated, String error);

	/**
	 * 滚动到指定位置
	 * 
	 * @param position 要指向特殊位置
	 * @param smooth 是否平滑滚动
	 */
	void scrollTo(int position, boolean smooth);

}
