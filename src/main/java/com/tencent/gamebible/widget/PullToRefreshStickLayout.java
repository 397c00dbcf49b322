/*
 * Sticky layout that adds pull-down-to-refresh. When a fling ends above the top, with a negative
 * scroll, it starts a refresh if the pull passed the threshold. It then animates the scroll back
 * to 0 over 200 ms. A refresh can wait on several requests: setTotalReqNum sets how many, and each
 * onRefreshComplete counts one until the count matches and the listener's onRelease runs.
 */
package com.tencent.gamebible.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.gamebible.R;

public class PullToRefreshStickLayout extends StickyLayout
{

    public PullToRefreshStickLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        // Both dimensions are negated because pulling down gives a negative scrollY; a 60px
        // threshold dimension becomes -60, so a release at -80 refreshes and one at -40 does not.
        minScroll = 0 - (int)getResources().getDimension(R.dimen.fj);
        pullDownThreshold = 0 - (int)getResources().getDimension(R.dimen.io);
        finishedReqNum = 0;
        refreshEnable = true;
    }

    public int getMaxOverScrollOffset()
    {
        return minScroll;
    }

    protected boolean shouldStartDrag(float dy)
    {
        return (!atBottom && isContentReady() || !atBottom && dy < 0.0F && isContentReady() || atBottom && isContentReady() && dy > 0.0F) && verticalDrag;
    }

    public void setOnRefreshListener(PullRefreshListener pullrefreshlistener)
    {
        refreshListener = pullrefreshlistener;
    }

    protected void onFlingEnd()
    {
        if(atBottom)
            return;
        if(pullDownThreshold >= getScrollY() && refreshListener != null && !refreshing && refreshEnable)
        {
            // Starting a refresh resets the finished count, so completions from an earlier round
            // are not counted; a refresh already running is not restarted.
            refreshing = true;
            finishedReqNum = 0;
            refreshListener.onRefresh();
        }
        if(getScrollY() < 0)
        {
            ValueAnimator valueanimator = ValueAnimator.ofInt(new int[] {
                getScrollY(), 0
            });
            valueanimator.setDuration(200L).addUpdateListener(new StickLayoutAnimatorListener(this));
            valueanimator.start();
        }
    }

    public void fling(int i)
    {
        if(atBottom || getScrollY() > 0)
            super.fling(i);
    }

    public void onRefreshComplete()
    {
        finishedReqNum = 1 + finishedReqNum;
        // The refresh ends only when the count equals totalReqNum exactly; with 2 requests the
        // second call clears refreshing and calls onRelease, and later calls pass the total
        // without effect.
        if(totalReqNum == finishedReqNum)
        {
            refreshing = false;
            refreshListener.onRelease();
        }
    }

    public void setTotalReqNum(int i)
    {
        totalReqNum = i;
    }

    /**
     * Unlike a pull, this ignores refreshEnable.
     */
    public void startRefresh()
    {
        refreshing = true;
        finishedReqNum = 0;
        if(refreshListener != null)
            refreshListener.onRefresh();
    }

    public boolean isRefreshing()
    {
        return refreshing;
    }

    public void setRefreshEnable(boolean flag)
    {
        refreshEnable = flag;
    }

    private int pullDownThreshold;
    private boolean refreshEnable;
    private PullRefreshListener refreshListener;
    private boolean refreshing;
    private int totalReqNum;
    private int finishedReqNum;
}
