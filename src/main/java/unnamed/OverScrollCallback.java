package unnamed;

public interface OverScrollCallback
{
	/**
	 * Gets the current horizontal offset, its maximum and whether a drag is active.
	 */
	void onScrollPosition(boolean isDragging, int scrollX, int maxscrollX);
}
