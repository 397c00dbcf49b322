/*
 * Implements a pull-down-to-refresh container: a header view and a subclass-built content view sit
 * in a FrameLayout, and dispatchTouchEvent either passes touches on to the children or turns
 * vertical drags into offsets through pullBy. pullBy clamps the new offset, stores it in the
 * shared PullIndicator and calls updateHeaderPosition. That method moves the byte state through
 * INIT, PREPARE, LOADING and COMPLETE, scrolls the content and notifies the header, the position
 * listener and subclasses. On release, onTouchReleased either starts a refresh or animates back
 * with FlingRunnable, whose frames also go through pullBy. setRefreshComplete ends a refresh no
 * sooner than minRefreshDuration after it began, through handleRefreshComplete and finishRefresh.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.tencent.component.ui.widget.pulltorefresh.DefaultRefreshHeader;
import com.tencent.component.utils.DisplayUtils;

import unnamed.LogDispatcher;
import unnamed.OnPositionChangeListener;
import unnamed.OnRefreshListener;

/**
 * 下拉刷新基类，集成处理了业务与移动逻辑
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {
    /**
     * Built by the subclass in createRefreshableView; its contents are scrolled by the negative of
     * the current pull offset, so pulling moves them down.
     */
    protected T contentView; // 内容view

    private DefaultRefreshHeader refreshHeader; // 负责header的view

    /**
     * Position tracker shared with the header and subclasses; pullBy writes the offset, and most
     * state decisions in this class read it.
     */
    protected PullIndicator pullController;
    /**
     * Private copy of the latest MOVE event, recycled before it is replaced; it is the template
     * for synthesized CANCEL and DOWN events.
     */
    private MotionEvent lastMotionEvent;

    private OnPositionChangeListener positionChangeListener;
    protected OnRefreshListener refreshListener = null; // 刷新回调

    /**
     * Animation lengths in milliseconds, passed to FlingRunnable.startScroll.
     */
    private int scrollBackToRefreshDuration = 400; // 滑后刷新回弹时长
    private int scrollBackToTopDuration = 1000; // 滑后非刷新回弹时长

    private boolean keepRefreshOnScrollBack = true; // 回弹时保持在刷新高度
    private boolean autoRefreshOnScroll = false; // 拖动中越过刷新线时自动刷新

    /**
     * Bit value 4 sits outside STATE_MASK (bits 1 and 2), so clearStateFlag leaves it alone and
     * the flag set in initViews survives every reset.
     */
    private static final byte FLAG_NEXT_PTR_AT_ONCE = 0x0004; // 标记位
    private static final byte STATE_MASK = 0x0003; // 状态位掩码
    private static final byte STATE_RELEASE_TO_REFRESH = 0x0001;
    private static final byte STATE_REFRESHING = 0x0002;
    /**
     * Example: after initViews, stateFlags is 4, so isNextPtrAtOnce() is true while
     * isNextPtrAtOnceFlagSet() is false, because 4 & 3 == 0.
     */
    private int stateFlags = 0; // 状态位与标记位

    // 下拉状态
    private static final byte STATUS_INIT = 1;
    /**
     * Rough order of one cycle: INIT at rest, PREPARE once the header has been pulled open,
     * LOADING while refreshing, COMPLETE after finishRefresh.
     */
    private static final byte STATUS_PREPARE = 2;
    private static final byte STATUS_LOADING = 3;
    private static final byte STATUS_COMPLETE = 4;

    /**
     * Set at most once per gesture, during MOVE, and reset on DOWN; while it is true, every MOVE
     * goes straight to the children.
     */
    private boolean isHorizontalDragging = false; // 是否在进行横向拖动
    private boolean interceptHorizontalDrag = false; // 是否开启横向拖动监听

    /**
     * Used at half its value as the horizontal-drag threshold.
     */
    private int touchSlop; // 拖动阈值
    /**
     * In milliseconds, measured from lastRefreshTime; see postRefreshComplete.
     */
    private long minRefreshDuration = 500; // 最短刷新时长
    private long lastRefreshTime = 0;

    /**
     * Makes sure the children get a synthesized CANCEL at most once per gesture; reset on DOWN.
     */
    private boolean hasTouchCancelled = false;

    private byte state = STATUS_INIT; // 状态
    private PullToRefreshBase<T>.FlingRunnable flingRunnable;

    /**
     * Also checked by setRefreshing, so modes 0 and 2 block programmatic refreshes too.
     */
    protected int mode = 1; // 为0或2时不可下拉
    /**
     * Set when the refresh listener is called, and cleared in finishRefresh; it stops the listener
     * from being called twice for one refresh.
     */
    protected boolean isRefreshing = false;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Both helpers must exist before initViews, which configures pullController.
        flingRunnable = new FlingRunnable();
        pullController = new PullIndicator();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        initViews(context, attrs);
    }

    /**
     * 初始化界面
     *
     * @param context 上下文
     * @param attrs   节点参数
     */
    private void initViews(Context context, AttributeSet attrs) {
        // 创建内容检视
        contentView = createRefreshableView(context, attrs);
        // Transparent, so the header, added first and therefore drawn beneath, shows through the
        // area left empty when the content is scrolled down.
        contentView.setBackgroundColor(0x00000000);

        // 创建Header
        refreshHeader = new DefaultRefreshHeader(context);

        // 添加Header和内容View
        addView(refreshHeader, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(contentView, generateDefaultLayoutParams());

        // The refreshing height (58dp) is where a running refresh rests; the refresh line (50dp)
        // is how far a pull must go to start one.
        pullController.setRefreshingHeight(DisplayUtils.dpToPx(58.0f, context));
        pullController.setRefreshLineHeight(DisplayUtils.dpToPx(50.0f, context));

        setEnabledNextPtrAtOnce(true);
    }

    /**
     * 调用父类的方法，便于重载
     *
     * @param event 手势
     * @return 是否拦截
     */
    public boolean superDispatchTouchEvent(MotionEvent event) {
        // Skips all pull handling; used to forward real events and the synthesized CANCEL and DOWN
        // events to the children.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 是否处理下拉
        boolean enabled = isEnabled() && contentView != null && refreshHeader != null;
        // Stays true on branches that handle the event here, so this view keeps receiving the rest
        // of the gesture.
        boolean ret = true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (enabled) {
                    pullController.onRelease();
                }

                // A release after the header was pulled open starts a refresh or snaps back. The
                // children get a CANCEL if the finger moved, and the real UP otherwise, so a plain
                // tap still completes.
                if (enabled && pullController.hasLeftStartPosition()) {
                    onTouchReleased(false);
                    if (pullController.hasMovedAfterPressedDown()) {
                        cancelPressEvent();
                    } else {
                        ret = superDispatchTouchEvent(event);
                    }
                } else {
                    ret = superDispatchTouchEvent(event);
                }

                break;
            case MotionEvent.ACTION_DOWN:
                if (enabled) {
                    hasTouchCancelled = false;
                    // The press position becomes the origin for later offsets. stopScroll can call
                    // onFlingAborted, which may force a release while the header is still open.
                    pullController.onPressDown(event.getX(), event.getY());

                    flingRunnable.stopScroll();

                    isHorizontalDragging = false;
                    // 按下事件始终视为已消费
                    superDispatchTouchEvent(event);
                } else {
                    ret = superDispatchTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (enabled) {
                    // Kept as a copy, so cancelPressEvent and sendDownEvent can build events at
                    // the latest finger position.
                    if (lastMotionEvent != null) {
                        lastMotionEvent.recycle();
                    }
                    lastMotionEvent = MotionEvent.obtain(event);

                    pullController.onMove(event.getX(), event.getY());

                    // pullBy adds deltaY to the current position, so these are the amounts the
                    // finger moved on this step.
                    float deltaX = pullController.getOffsetX();
                    float deltaY = pullController.getOffsetY();

                    // 判断是否开始横向拖动，阈值为1/2的touchSlop
                    if (interceptHorizontalDrag // 开启横向处理
                            && !isHorizontalDragging
                            && Math.abs(deltaX) > 0.5 * touchSlop
                            && Math.abs(deltaX) >= Math.abs(deltaY)
                            && pullController.isInStartPosition()
                            ) {
                        isHorizontalDragging = true;
                    }

                    // 横向拖动时直接交给父类处理
                    if (isHorizontalDragging) {
                        ret = superDispatchTouchEvent(event);
                    } else {
                        // A deltaY of 0 counts as a pull up.
                        boolean shouldPullDown = deltaY > 0;
                        boolean shouldPullUp = !shouldPullDown;

                        boolean isTouchReleased = pullController.hasLeftStartPosition();

                        // The list keeps the event when pulling down isn't allowed, or when the
                        // header is closed and the vertical step is under 2 px, so small jitter
                        // scrolls the list normally.
                        if ((shouldPullDown && !isReadyForPullDown()) // 不可下拉
                                || (pullController.isInStartPosition() && Math.abs(deltaY) < 2) // 不需要下拉
                                ) {
                            ret = superDispatchTouchEvent(event);
                        } else {
                            // An upward move only shifts the header when it is already open;
                            // otherwise the list scrolls it.
                            if ((shouldPullUp && isTouchReleased) || shouldPullDown) {
                                pullBy(deltaY);
                            } else {
                                ret = superDispatchTouchEvent(event);
                            }
                        }
                    }
                } else {
                    ret = superDispatchTouchEvent(event);
                }
                break;
            default:
                ret = superDispatchTouchEvent(event);
        }

        return ret;
    }

    /**
     * @return 是否可以开始下拉
     */

    public boolean isReadyForPullDown() {
        boolean ready = true;

        // Pulling is blocked in modes 0 and 2, during a refresh, while the header is locked, or
        // when there is no refreshable view.
        if (mode != 0
                && mode != 2
                && !isRefreshingState()
                && !isHeaderLocked()
                && getRefreshableView() != null) {
            if (getRefreshableView() instanceof AbsListView) {
                AbsListView absListView = (AbsListView) getRefreshableView();
                // Example: an empty list is never ready; a list is ready only when item 0 is shown
                // and its top is at or below the top padding.
                ready = absListView.getChildCount() > 0
                        && absListView.getFirstVisiblePosition() == 0
                        && absListView.getChildAt(0).getTop() >= absListView.getPaddingTop();
            } else {
                // Before API 14 the check uses getScrollY; later versions ask whether the view can
                // still scroll up.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    ready = getRefreshableView().getScrollY() <= 0;
                } else {
                    // 还能向上滚动时不可下拉
                    if (getRefreshableView().canScrollVertically(-1)) {
                        ready = false;
                    }
                }
            }
        } else {
            ready = false;
        }

        return ready;
    }

    /**
     * 改变内容View的位置
     *
     * @param delta 变更值
     */
    private void pullBy(float delta) {
        // 已在起始位置时不再上推
        if ((delta < 0 && pullController.isInStartPosition())) {
            return;
        }

        // The cast truncates, so a step of 0.7 px adds nothing.
        int current = pullController.getCurrentPosY() + (int) delta;

        // An offset that willOverTop rejects is pinned to 0, the resting position.
        if (pullController.willOverTop(current)) {
            current = 0;
        }

        // 记录本次变更参数
        pullController.setCurrentPos(current);
        // This uses the last position that pullController keeps after setCurrentPos; change is the
        // distance moved since the previous update.
        int change = current - pullController.getLastPosY();

        // 滑动
        updateHeaderPosition(change);
    }


    /**
     * 滑动处理
     */
    private void updateHeaderPosition(int change) {
        // 不用变更
        if (change == 0) {
            return;
        }

        boolean isTouch = pullController.isUnderTouch();

        // 手指按下状态
        if (isTouch && !hasTouchCancelled && pullController.hasMovedAfterPressedDown()) {
            cancelPressEvent();
            hasTouchCancelled = true;
        }

        // PREPARE is entered when the header first leaves the start from INIT, when it is pulled
        // again after a completed refresh, or when it crosses the finish position after a
        // completion with the next-at-once flag set.
        if ((pullController.hasJustLeftStartPosition() && state == STATUS_INIT)
                || (state == STATUS_COMPLETE && pullController.isPullingAfterComplete())
                || (pullController.hasCrossedFinishPosition() && state == STATUS_COMPLETE && isNextPtrAtOnce())
                ) {
            state = STATUS_PREPARE;
        }

        // When the header closes under a finger, the state is reset and the children get a new
        // DOWN, so the same gesture can go on scrolling the list.
        if (pullController.hasJustBackToStartPosition()) {
            resetIfIdle();

            if (isTouch) {
                // 有手指按着，将触摸事件后续传递
                sendDownEvent();
            }
        }

        if (state == STATUS_PREPARE) {
            // A refresh can start mid-drag only if autoRefreshOnScroll is on (it is off by
            // default) and the low state bits are clear.
            if (isTouch
                    && !isNextPtrAtOnceFlagSet()
                    && autoRefreshOnScroll
                    && pullController.hasCrossedRefreshLine()) {
                prepareRefresh();
            }

            if (isHorizontalDragState() && pullController.hasJustReachedHeaderHeight()) {
                prepareRefresh();
            }
        }

        LogDispatcher.debug("PullToRefreshBase", String.format("3: change: %d, current: %d last: %d, height: %d",
                change, pullController.getCurrentPosY(), pullController.getLastPosY(), pullController.getHeaderHeight()));

        // 执行滚动
        contentView.scrollTo(0, 0 - pullController.getCurrentPosY());

        // 滑动事件
        if (null != refreshHeader) {
            refreshHeader.onPositionChange(this, isTouch, state, pullController);
        }

        if (positionChangeListener != null) {
            positionChangeListener.onPositionChange(isTouch, pullController.getLastPosY(), pullController.getCurrentPosY());
        }
        // 滑动状态事件
        onPullStateChanged(isTouch, state, pullController);
    }

    public void setOnPostionChangeListener(OnPositionChangeListener positionChangeListener) {
        this.positionChangeListener = positionChangeListener;
    }

    /**
     * 允许子类补充滑动状态
     *
     * @param isTouch  是否触摸中
     * @param state    刷新状态
     * @param position 位置控制器
     */
    protected void onPullStateChanged(boolean isTouch, byte state, PullIndicator position) {
        // Once the header is fully closed, the recorded complete position is cleared; subclasses
        // overriding this should call super to keep that.
        if (position.getCurrentPosY() == 0) {
            position.clearCompletePosition();
        }
    }

    /**
     * 松手回弹处理
     */
    private void onTouchReleased(boolean isForce) {
        // 回弹到指定位置

        if (prepareRefresh()) {
            // 刷新中了
            if (keepRefreshOnScrollBack) {
                // Only a normal release that went past the refreshing height springs back to it; a
                // forced release leaves the header where it is.
                if (pullController.isOverRefreshingHeight() && !isForce) { // 超过刷新高度时回弹至刷新位置
                    LogDispatcher.info("PullToRefreshBase", "tryScrollBackToRefresh");
                    flingRunnable.startScroll(pullController.getRefreshingHeight(), scrollBackToRefreshDuration);
                }
            } else {
                scrollBackToTop();
            }

            // The refresh starts even when no spring-back animation was started.
            onRefreshStarted();
        } else {
            // A release during COMPLETE ends it as unsuccessful; a release during LOADING leaves
            // the header in place.
            if (state == STATUS_COMPLETE) {
                finishRefresh(false, true);
            } else if (state != STATUS_LOADING) {
                scrollBackToTopAbortRefresh();
            }
        }
    }

    private void scrollToTop() {
        // No animation runs while a finger is down; the touch path keeps control of the offset.
        if (!pullController.isUnderTouch()) {
            flingRunnable.startScroll(0, scrollBackToTopDuration);
        }
    }

    /**
     * 回弹至最顶端
     */
    private void scrollBackToTop() {
        scrollToTop();
        if (null != refreshHeader) {
            refreshHeader.onStateChange((byte) 8, pullController);
        }
    }

    /**
     * 完成后回弹至顶
     */
    private void scrollBackToTopAfterComplete() {
        LogDispatcher.info("PullToRefreshBase", "tryScrollBackToTopAfterComplete");
        scrollToTop();
        if (null != refreshHeader) {
            refreshHeader.onStateChange((byte) 8, pullController);
        }
    }

    /**
     * 放弃刷新
     */
    private void scrollBackToTopAbortRefresh() {
        LogDispatcher.info("PullToRefreshBase", "tryScrollBackToTopAbortRefresh");
        scrollToTop();
        if (null != refreshHeader) {
            refreshHeader.onStateChange((byte) 8, pullController);
        }
    }

    /**
     * 允许刷新
     *
     * @return 是否成功
     */
    private boolean prepareRefresh() {
        boolean isAllowed = false;

        // Only PREPARE can become LOADING. A locked header sends the state back to INIT and
        // scrolls up instead.
        if (state == STATUS_PREPARE) {
            // 加入刷新头状态判断
            if (!isHeaderLocked() && state != STATUS_LOADING) {
                // Example: with a 50dp refresh line, a 55dp pull goes past it and the state
                // becomes LOADING.
                if ((pullController.isOverRefreshingHeight() && isNextPtrAtOnceFlagSet()) || pullController.isOverRefreshLine()) {
                    state = STATUS_LOADING;
                    isAllowed = true;
                }
            } else {
                state = STATUS_INIT;
                scrollToTop();
            }
        }

        return isAllowed;
    }

    /**
     * 开始刷新
     */
    private void onRefreshStarted() {
        // postRefreshComplete measures the minimum refresh duration from this time.
        lastRefreshTime = System.currentTimeMillis();

        onRefreshing();

        // Without a listener, isRefreshing stays false, and the header is still told that the
        // refresh began.
        if (!isRefreshing) {
            if (refreshListener != null) {
                isRefreshing = true;
                refreshListener.onRefresh(this);
            }
        }

        if (null != refreshHeader) {
            refreshHeader.onRefreshBegin(this);
        }
    }

    /**
     * 刷新进行中
     */
    protected void onRefreshing() {
    }

    /**
     * 重置形态
     */
    private boolean resetIfIdle() {
        boolean isBack = false;

        // The reset happens only when the header is fully closed after a PREPARE or COMPLETE
        // state.
        if ((state == STATUS_COMPLETE || state == STATUS_PREPARE)
                && pullController.isInStartPosition()) {
            // 重置头部与状态
            if (null != refreshHeader) {
                refreshHeader.onReset(this);
            }
            state = STATUS_INIT;
            // Clears only the low state bits; FLAG_NEXT_PTR_AT_ONCE stays set.
            clearStateFlag();

            isBack = true;
        }

        return isBack;
    }

    /**
     * 动画完成事件
     */
    protected void onFlingFinished() {
        // At the end of an animation, a header still open with low state bits set is handled as a
        // forced release.
        if (pullController.hasLeftStartPosition()
                && isNextPtrAtOnceFlagSet()
                ) {
            onTouchReleased(true);
        }
    }

    /**
     * 动画被打断事件
     */
    protected void onFlingAborted() {
        if (pullController.hasLeftStartPosition() && isNextPtrAtOnceFlagSet()) {
            onTouchReleased(true);
        }
    }

    public abstract ViewGroup getRefreshableView();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 返回头是否锁定在刷新状态
     */
    public boolean isHeaderLocked() {
        // Always false here; subclasses may override it to block pulling and refreshing.
        return false;
    }

    /**
     * 是否在刷新状态
     */
    public boolean isRefreshingState() {
        return state == STATUS_LOADING || isRefreshing;
    }

    /**
     * 纵向偏移向上或很小，且不在刷新状态
     */
    public boolean isPulledEnough() {
        // True when the vertical offset points up or is within 1 px, and no refresh is running.
        return (pullController.getOffsetY() < 0 || Math.abs(pullController.getOffsetY()) <= 1) && !isRefreshingState();
    }

    public void setRefreshComplete(boolean isSuccess) {
        postRefreshComplete(isSuccess, true);
    }

    /**
     * 延迟刷新事件
     *
     * @param isSuccess 是否成功
     * @param isResist  是否回调onRefreshComplete
     */
    protected void postRefreshComplete(final boolean isSuccess, final boolean isResist) {
        // Example: with a 500 ms minimum, a refresh that began 200 ms ago completes after 300 ms;
        // a refresh that began 600 ms ago completes on the next loop pass.
        long diff = System.currentTimeMillis() - lastRefreshTime;
        if (diff >= minRefreshDuration) {
            post(new Runnable() {
                @Override
                public void run() {
                    handleRefreshComplete(isSuccess, isResist);
                }
            });
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleRefreshComplete(isSuccess, isResist);
                }
            }, minRefreshDuration - diff);
        }
    }

    private void handleRefreshComplete(boolean isSuccess, boolean isKeepRefreshLocation) {
        // Completion waits only while an animation runs with a low state bit set; in every other
        // case it finishes now.
        if (!flingRunnable.isRunning || !isNextPtrAtOnceFlagSet()) {
            finishRefresh(isSuccess, isKeepRefreshLocation);
        }
    }

    /**
     * 刷新完成回调，供子类重写
     */

    public void onRefreshComplete(boolean isSuccess) {

    }

    /**
     * The header and controller are told first, then the spring back starts. resetIfIdle sees the
     * earlier state, and the state is COMPLETE after this call whatever it returns.
     */
    private void finishRefresh(boolean isSuccess, boolean isKeepRefreshLocation) {
        if (refreshHeader != null) {
            refreshHeader.onRefreshComplete(this, isSuccess);
        }

        pullController.onRefreshComplete();

        scrollBackToTopAfterComplete();

        if (isKeepRefreshLocation) {
            onRefreshComplete(isSuccess);
        }

        // 结束刷新回调
        resetIfIdle();
        state = STATUS_COMPLETE;

        isRefreshing = false;
    }

    private void clearStateFlag() {
        // Clears bits 1 and 2 only.
        stateFlags &= ~STATE_MASK;
    }

    /**
     * 是否置位下拉刷新标志
     */
    public boolean isNextPtrAtOnceFlagSet() {
        // Tests only the two low state bits; the next-at-once flag (value 4) does not count.
        return (stateFlags & STATE_MASK) > 0;
    }

    private boolean isHorizontalDragState() {
        return (stateFlags & STATE_MASK) == STATE_REFRESHING;
    }

    private void setEnabledNextPtrAtOnce(boolean isEnabled) {
        if (isEnabled) {
            stateFlags |= FLAG_NEXT_PTR_AT_ONCE;
        } else {
            stateFlags &= ~FLAG_NEXT_PTR_AT_ONCE;
        }
    }

    private boolean isNextPtrAtOnce() {
        return (stateFlags & FLAG_NEXT_PTR_AT_ONCE) > 0;
    }

    public void setHorizontalDragIntercept(boolean interceptHorizontalDrag) {
        this.interceptHorizontalDrag = interceptHorizontalDrag;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * 取消焦点事件传递
     */
    private void cancelPressEvent() {
        if (lastMotionEvent != null) {
            MotionEvent lastEvent = lastMotionEvent;
            // Built from the latest move at the same position, with its event time moved later by
            // the long-press timeout.
            MotionEvent cancelEvent = MotionEvent.obtain(
                    lastEvent.getDownTime(),
                    lastEvent.getEventTime() + ViewConfiguration.getLongPressTimeout(),
                    MotionEvent.ACTION_CANCEL,
                    lastEvent.getX(),
                    lastEvent.getY(),
                    lastEvent.getMetaState());
            superDispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }
    }

    /**
     * 当有手指按下的时候，补发按下事件
     */
    private void sendDownEvent() {
        // Uses the event stored by the latest MOVE, so this must only run after a move has been
        // recorded.
        final MotionEvent lastEvent = lastMotionEvent;
        MotionEvent downEvent = MotionEvent.obtain(lastEvent.getDownTime(), lastEvent.getEventTime(), MotionEvent.ACTION_DOWN, lastEvent.getX(), lastEvent.getY(), lastEvent.getMetaState());
        superDispatchTouchEvent(downEvent);
        downEvent.recycle();
    }

    /**
     * 强制触发刷新动画
     */
    public void setRefreshing(boolean isForce) {
        lastRefreshTime = System.currentTimeMillis();

        // 需要复写，内容View是否有滑动
        if (isForce && isReadyForPullDown()) {
            state = STATUS_PREPARE;
            pullBy(pullController.getRefreshLineHeight() + 10);

            // 瞬间回弹
            onTouchReleased(true);
        } else if (!isRefreshing) {
            // Otherwise the refresh starts without moving the header, and only if none is running
            // and the mode allows it.
            if (mode != 0 && mode != 2) {
                isRefreshing = true;
                onRefreshing();
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            }
        }
    }

    /**
     * 不带下拉动画地触发刷新
     */
    public void stopRefreshing() {
        setRefreshing(false);
    }

    /**
     * Animates the pull offset toward a target by feeding per-frame deltas into pullBy on the
     * view's message loop.
     */
    class FlingRunnable implements Runnable {
        private Scroller scroller;
        private boolean isRunning = false;
        private int lastY;
        private int startY;

        public FlingRunnable() {
            scroller = new Scroller(getContext());
        }

        @Override
        public void run() {
            {
                // The Scroller reports distance moved from 0, because startScroll begins it at 0
                // rather than at the current offset.
                boolean isFinished = !scroller.computeScrollOffset() || scroller.isFinished();

                final int currentY = scroller.getCurrY();
                // delta is the distance moved since the previous frame, so pullBy receives
                // increments that add up to dy.
                final int delta = currentY - lastY;

                if (isFinished) {
                    finishScroll();
                } else {
                    lastY = currentY;
                    pullBy(delta);
                    // Re-posting itself runs one frame per message until the Scroller finishes.
                    post(this);
                }
            }
        }

        /**
         * 滚动结束后重置并通知
         */
        private void finishScroll() {
            resetScrollState();

            onFlingFinished();
        }

        /**
         * 重设滑动标志
         */
        private void resetScrollState() {
            isRunning = false;
            lastY = 0;
            // Drops a queued frame, so a stopped animation cannot move the header again.
            removeCallbacks(this);
        }

        public void stopScroll() {
            // Calls onFlingAborted only if an animation was actually running.
            if (isRunning) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                onFlingAborted();

                resetScrollState();
            }
        }

        public void startScroll(int targetY, int duration) {
            // 无变更不需要回馈
            if (pullController.isAlreadyHere(targetY)) return;

            startY = pullController.getCurrentPosY();
            // Example: current offset 120 and target 0 give dy = -120; each frame passes a
            // negative delta until the offset reaches 0.
            int dy = targetY - startY;

            // Removes any pending frame, so two animation loops never run together.
            removeCallbacks(this);

            lastY = 0;

            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }

            scroller.startScroll(0, 0, 0, dy, duration);

            post(this);

            // Setting this after post is fine, because run executes later on the same thread.
            isRunning = true;
        }

    }
}
