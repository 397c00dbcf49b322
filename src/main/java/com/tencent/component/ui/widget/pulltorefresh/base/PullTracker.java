/*
 * Tracks finger movement and the widget's pull offset. startPull records the touch point and the
 * offset at touch-down. Each movePull then passes the delta since the previous touch to
 * updateOffset, which stores it with y damped. The offset itself arrives separately through
 * updateCurrentOffset, which keeps the prior value so the crossed and moving checks compare the
 * last two offsets. Subclasses can override updateOffset or setOffset to change the damping.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

import android.graphics.PointF;

/**
 * 跟踪下拉刷新列表滑动状态
 */
public class PullTracker {
    private int previousOffset = 0;
    private int currentOffset = 0;
    private int refreshThreshold;

    protected int targetOffset = 0;
    private float dampingRatio = 1.7f;
    private float offsetX;
    private float offsetY;
    private boolean pulling = false;
    private PointF lastTouch = new PointF();
    private int touchStartOffset = 0;
    private int refreshOffset = 0;

    public boolean isPulling(){
        return pulling;
    }

    public void stopPulling(){
        pulling = false;
    }

    public void markRefreshOffset(){
        refreshOffset = currentOffset;
    }

    public boolean isAtRefreshOffset() {
        // refreshOffset starts at 0, so any non-negative offset counts until markRefreshOffset is
        // called.
        return currentOffset >= refreshOffset;
    }

    protected void updateOffset(float x, float y, float xDelta, float yDelta) {
        // The vertical delta is divided by 1.7 and the horizontal one is not, so a 34 px drag down
        // gives offsetY 20; these are per-move deltas, not totals.
        setOffset(xDelta, yDelta / dampingRatio);
    }

    public int getTargetOffset() {
        return targetOffset;
    }

    public void setTargetOffset(int targetOffset) {
        this.targetOffset = targetOffset;
    }

    public void startPull(float x, float y) {
        pulling = true;
        touchStartOffset = currentOffset;
        lastTouch.set(x, y);
    }

    public final void movePull(float x, float y) {
        updateOffset(x, y, x - lastTouch.x, y - lastTouch.y);
        lastTouch.set(x, y);
    }

    protected void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getPreviousOffset() {
        return previousOffset;
    }

    public int getCurrentOffset() {
        return currentOffset;
    }

    /**
     * 更新当前的偏移量
     *
     * @param value
     */
    public final void updateCurrentOffset(int value) {
        previousOffset = currentOffset;
        currentOffset = value;
    }

    public void setRefreshThreshold(int refreshHeight) {
        refreshThreshold = refreshHeight;
    }

    public int getRefreshThreshold() {
        return refreshThreshold;
    }

    /**
     * 是否已经使用手指进行了操作,且使View发生了位移
     *
     * @return
     */
    public boolean hasMoved() {
        // Compared with the offset saved by startPull, so a touch that ends where it began gives
        // false.
        return currentOffset != touchStartOffset;
    }

    /**
     * 当前位置是否在绝对值偏移量为0的位置
     *
     * @return
     */
    public boolean isAtStart() {
        return currentOffset == 0;
    }

    /**
     * 上一次是否已经交换到目标位置
     *
     * @return
     */
    public boolean crossedTarget() {
        return previousOffset < getTargetOffset() && currentOffset >= getTargetOffset();
    }

    /**
     * 上次是否交换到了刷新线
     *
     * @return
     */
    public boolean crossedRefreshThreshold() {
        // True only on the step that passes the line going outward. For example, previous 90 and
        // current 110 with threshold 100 give true; a move from 110 to 90 gives false.
        return previousOffset < refreshThreshold && currentOffset >= refreshThreshold;
    }

    /**
     * 判断是否已经超过界限值
     *
     * @return
     */
    public boolean isOverThreshold() {
        return currentOffset > getThreshold();
    }

    /**
     * 获取交换点
     *
     * @return
     */
    public int getThreshold() {
        // Returns targetOffset, so isOverThreshold tests against the target and not against
        // refreshThreshold.
        return targetOffset;
    }

    public boolean isAtOffset(int offset) {
        return currentOffset == offset;
    }

    public boolean isNegative(int val) {
        return val < 0;
    }

    public void reset() {
        // Only the two offsets are cleared; touchStartOffset, refreshOffset, the target and the
        // threshold keep their values.
        previousOffset = 0;
        currentOffset = 0;
    }

    public boolean reachedTarget() {
        return currentOffset >= getTargetOffset();
    }

    public boolean isOffsetPositive() {
        return currentOffset > 0;
    }

    public boolean isStartingPull() {
        // True on the first update that moves from zero to a positive offset.
        return previousOffset == 0 && isOffsetPositive();
    }

    public boolean isReturning() {
        return (previousOffset != 0 && isAtStart());
    }

    public boolean isMovingBack() {
        return previousOffset > currentOffset;
    }
}
