package unnamed;

/**
 * Drag deltas are relative to the last reported position. Fling velocities are in pixels per
 * second. Scale factors are relative to the previous scale event.
 */
public interface OnGestureListener {

    /**
     * Called when a move gesture is detected.
     *
     * @param dx Change in the x coordinate since the last reported position
     * @param dy Change in the y coordinate since the last reported position
     */
    public void onDrag(float dx, float dy);

    /**
     * Called when a fling gesture is detected.
     * 
     * @param x
     *            Where the fling is started
     * @param y
     *            Where the fling is started
     * @param vX
     *            Negated velocity along x when the fling is released
     * @param vY
     *            Negated velocity along y when the fling is released
     */
    public void onFling(float x, float y, float vX, float vY);

    /**
     * Called when a scale gesture is detected.
     * 
     * @param scaleFactor
     *            The relative factor that the pointers have been scaled
     * @param focusX
     *            The focus X coordinate
     * @param focusY
     *            The focus Y coordinate
     */
    public void onScale(float scaleFactor, float focusX, float focusY);

}
