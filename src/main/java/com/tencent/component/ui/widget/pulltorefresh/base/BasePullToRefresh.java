/*
 * A FrameLayout holding a header view under a content view; a downward pull from the top of the
 * content slides the content down by translation and uncovers the header. onInterceptTouchEvent
 * and onTouchEvent share watchForDrag to decide when a press becomes a pull. Moves then shift the
 * content through moveTo. On release, the content either animates to its resting offset and a
 * refresh starts, or it animates back to 0. State changes and every offset change are reported to
 * the header layout, and offsets also to the position listener.
 */
package com.tencent.component.ui.widget.pulltorefresh.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.component.ui.widget.pulltorefresh.DefaultRefreshHeader;
import com.tencent.component.utils.DisplayUtils;

import unnamed.OverScrollCallback;
import unnamed.PullToRefreshEventListener;

/**
 * A layout whose content can be pulled down past a header to refresh. Released beyond the refresh
 * line, the content rests below the header and the listener's onPullRelease starts the refresh;
 * setRefreshComplete puts it back. Mode 0 and 2 allow no pull down.
 */
public abstract class BasePullToRefresh extends FrameLayout {
    /**
     * States passed to the header through onStateChanged: RESET at rest, PULLING during a drag,
     * REFRESHING while the refresh lasts, and COMPLETE from its end until the content is back at
     * 0.
     */
    static final byte STATE_RESET = 1;
    static final byte STATE_PULLING = 2;
    static final byte STATE_REFRESHING = 3;
    static final byte STATE_COMPLETE = 4;

    protected int mode = 1;
    protected View contentContainer;
    protected HeaderLayout headerLayout;
    protected final PullTracker tracker = new PullTracker();
    private PullToRefreshEventListener refreshListener;
    private OverScrollCallback positionListener;
    private boolean refreshing;
    private byte state = STATE_RESET;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    /**
     * The running offset animation, cancelled whenever a new animation or a drag starts.
     */
    private ValueAnimator scroller;

    public BasePullToRefresh(Context context) {
        this(context, null);
    }

    public BasePullToRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePullToRefresh(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = createHeaderLayout(context);
        contentContainer = createContentView(context, attrs);
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after the header, so the content is drawn above it and hides it until moved down.
        addView(contentContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A release past 50dp refreshes; while refreshing the content rests at 58dp.
        tracker.setRefreshThreshold(DisplayUtils.dpToPx(50.0f, context));
        tracker.setTargetOffset(DisplayUtils.dpToPx(58.0f, context));
    }

    protected HeaderLayout createHeaderLayout(Context context) {
        return new DefaultRefreshHeader(context);
    }

    protected View createContentView(Context context, AttributeSet attrs) {
        return createRefreshableView(context, attrs);
    }

    protected View createRefreshableView(Context context, AttributeSet attrs) {
        // A subclass must override createContentView or this method, because the constructor calls
        // them.
        throw new UnsupportedOperationException(getClass().getName() + " makes no content view");
    }

    public abstract View getRefreshableView();

    public void setOnRefreshListener(PullToRefreshEventListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Told the content's pull offset on every move of the content.
     */
    public void setOnPostionChangeListener(OverScrollCallback listener) {
        this.positionListener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadMoreReady() {
        return !refreshing;
    }

    public boolean isLoadMoreAvailable() {
        return false;
    }

    /**
     * Called when a refresh starts, before the listener hears of it.
     */
    protected void onRefreshStart() {
    }

    protected boolean isReadyForPullDown() {
        View content = getRefreshableView();
        // A pull starts only when the content can scroll no further up, no refresh is running and
        // the mode allows it.
        return mode != 0 && mode != 2 && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    /**
     * Follows a press: a move down by more than the touch slop, where the content can be pulled,
     * starts the drag. Returns whether a drag is under way.
     */
    private boolean watchForDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The move must go downward by more than the touch slop from the press: with a
                // slop of 16, Y must be more than 16 pixels below downY.
                if (!dragging && event.getY() - downY > touchSlop && isReadyForPullDown()) {
                    if (scroller != null)
                        scroller.cancel();
                    dragging = true;
                    tracker.startPull(event.getX(), event.getY());
                    setState(STATE_PULLING);
                    headerLayout.onPullStart(this);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once a drag starts, the layout takes the rest of the press from the child, which
        // receives a cancel.
        return watchForDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press no child took comes here from the start.
        if (!dragging) {
            watchForDrag(event);
            // Claiming the down when a pull is possible keeps the press's later events coming
            // here; otherwise none of its moves would arrive.
            return dragging || (event.getActionMasked() == MotionEvent.ACTION_DOWN && isReadyForPullDown())
                    || super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                tracker.movePull(event.getX(), event.getY());
                // The new offset is the tracker's current offset plus its Y offset, never below 0.
                moveTo(Math.max(0, tracker.getCurrentOffset() + (int) tracker.getOffsetY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                tracker.stopPulling();
                // A release at or past the threshold starts a refresh: pulled to 60dp against
                // 50dp, the content animates back up to the 58dp resting offset. At 30dp it
                // animates to 0.
                boolean enough = tracker.getCurrentOffset() >= tracker.getRefreshThreshold();
                headerLayout.onPullEnd(this, enough);
                if (enough)
                    startRefresh(true);
                else
                    scrollTo(0);
                return true;
            default:
                return true;
        }
    }

    private void setState(byte state) {
        this.state = state;
        headerLayout.onStateChanged(state, tracker);
    }

    private void moveTo(int offset) {
        int lastOffset = tracker.getCurrentOffset();
        tracker.updateCurrentOffset(offset);
        // Translation moves the content without a new layout.
        contentContainer.setTranslationY(offset);
        headerLayout.onModeChanged(this, refreshing, state, tracker);
        if (positionListener != null)
            positionListener.onScrollPosition(dragging, lastOffset, offset);
        // Reaching 0 outside a refresh ends the cycle in RESET, so a COMPLETE state lasts until
        // the scroll back finishes.
        if (offset == 0 && !refreshing && state != STATE_RESET)
            setState(STATE_RESET);
    }

    private void scrollTo(int offset) {
        if (scroller != null)
            scroller.cancel();
        scroller = ValueAnimator.ofInt(tracker.getCurrentOffset(), offset);
        scroller.setDuration(200);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        scroller.start();
    }

    private void startRefresh(boolean notify) {
        // refreshing is set before the state change and the listener call, so both already see the
        // refresh.
        refreshing = true;
        setState(STATE_REFRESHING);
        headerLayout.onReset(this);
        scrollTo(tracker.getTargetOffset());
        onRefreshStart();
        // updateRefreshState passes false, so a refresh started from outside does not call back
        // into onPullRelease.
        if (notify && refreshListener != null)
            refreshListener.onPullRelease(this);
    }

    /**
     * Shows the refresh under way (true, without telling the listener) or ended (false).
     */
    public void updateRefreshState(boolean refreshing) {
        if (refreshing && !this.refreshing)
            startRefresh(false);
        else if (!refreshing && this.refreshing)
            setRefreshComplete(true);
    }

    /**
     * Starts a refresh as a pull would: the content moves down and the listener is told.
     */
    public void setRefreshing() {
        if (!refreshing)
            startRefresh(true);
    }

    public void setRefreshComplete(boolean success) {
        // The header hears the result through onPullEnd, and the content animates back to 0, where
        // moveTo switches to RESET.
        refreshing = false;
        setState(STATE_COMPLETE);
        headerLayout.onPullEnd(this, success);
        scrollTo(0);
    }
}
