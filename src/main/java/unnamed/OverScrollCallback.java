package unnamed;

public interface OverScrollCallback
{
	/**
	 * Gets whether a drag is active and the pull offset before and after a move.
	 */
	void onScrollPosition(boolean isDragging, int lastOffset, int offset);
}
