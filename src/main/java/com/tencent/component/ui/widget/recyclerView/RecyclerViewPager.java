package com.tencent.component.ui.widget.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that moves page by page: each item fills it along the scrolling axis, and a
 * fling or a released scroll settles on the page nearest the centre (with single page fling, on
 * the next or previous page only). Listeners hear of each page change.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }

    PagerAdapterWrapper<?> pagerAdapter;
    List<OnPageChangedListener> pageChangedListeners;
    int targetPosition = NO_POSITION;
    int previousPosition = NO_POSITION;
    private boolean singlePageFling;
    private int positionBeforeScroll = NO_POSITION;

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSinglePageFling(boolean singlePageFling) {
        this.singlePageFling = singlePageFling;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        pagerAdapter = adapter != null ? new PagerAdapterWrapper(this, adapter) : null;
        super.setAdapter(pagerAdapter);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        if (pageChangedListeners == null)
            pageChangedListeners = new ArrayList<OnPageChangedListener>();
        pageChangedListeners.add(listener);
    }

    public void removeOnPageChangedListener(OnPageChangedListener listener) {
        if (pageChangedListeners != null)
            pageChangedListeners.remove(listener);
    }

    private boolean horizontal() {
        return getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
    }

    /**
     * The adapter position of the page at the centre.
     */
    public int getCurrentPosition() {
        int position = horizontal() ? PagerUtils.findCenterPosition(this) : PagerUtils.findCenterPositionVertical(this);
        View center = horizontal() ? PagerUtils.findCenterView(this) : PagerUtils.findCenterViewVertical(this);
        return center != null ? position : (targetPosition != NO_POSITION ? targetPosition : 0);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getLayoutManager() == null || pagerAdapter == null)
            return;
        previousPosition = getCurrentPosition();
        targetPosition = position;
        PagerSmoothScroller scroller = new PagerSmoothScroller(this, getContext());
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    @Override
    public void scrollToPosition(int position) {
        previousPosition = getCurrentPosition();
        targetPosition = position;
        super.scrollToPosition(position);
        getViewTreeObserver().addOnGlobalLayoutListener(new PageLayoutListener(this));
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (pagerAdapter == null || pagerAdapter.getItemCount() == 0)
            return super.fling(velocityX, velocityY);
        int velocity = horizontal() ? velocityX : velocityY;
        int current = positionBeforeScroll != NO_POSITION ? positionBeforeScroll : getCurrentPosition();
        int target = current;
        if (velocity > 0)
            target = singlePageFling ? current + 1 : Math.max(getCurrentPosition(), current + 1);
        else if (velocity < 0)
            target = singlePageFling ? current - 1 : Math.min(getCurrentPosition(), current - 1);
        target = Math.max(0, Math.min(target, pagerAdapter.getItemCount() - 1));
        smoothScrollToPosition(target);
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            positionBeforeScroll = getCurrentPosition();
        } else if (state == SCROLL_STATE_IDLE) {
            int current = getCurrentPosition();
            // A drag released without a fling settles on the page at the centre.
            if (targetPosition != current && positionBeforeScroll != NO_POSITION && pagerAdapter != null
                    && current >= 0 && current < pagerAdapter.getItemCount()) {
                smoothScrollToPosition(current);
                previousPosition = positionBeforeScroll;
            } else if (pageChangedListeners != null && previousPosition != current) {
                for (OnPageChangedListener listener : new ArrayList<OnPageChangedListener>(pageChangedListeners)) {
                    if (listener != null)
                        listener.onPageChanged(previousPosition, current);
                }
                previousPosition = current;
            }
            positionBeforeScroll = NO_POSITION;
        }
    }
}
