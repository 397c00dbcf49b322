/*
 * A FrameLayout that holds a full-size ViewPager and a DotIndicator pinned bottom centre. The
 * controller supplies the pages. A data-set observer and a page-change listener keep the dots in
 * step with the pager, and notifyDataChanged redraws the dots from the current page and the page
 * count.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pages that slide sideways, with a row of dots at the bottom that marks the page shown.
 */
public class SlideView extends FrameLayout {

    /**
     * The pages of a SlideView.
     */
    public abstract static class SlideViewController extends RecyclingPagerAdapter {
        public void refresh() {
            notifyDataSetChanged();
        }
    }

    final ViewPager pager;
    final DotIndicator indicator;
    SlideViewController controller;
    /**
     * One observer for this view. It is registered only on whichever controller is current.
     */
    private final DataSetObserver observer = new SlideDataSetObserver(this);

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        indicator = new DotIndicator(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new SlidePageChangeListener(this));
    }

    public void setController(SlideViewController controller) {
        // The old controller is unhooked first, so its changes stop updating this view's dots.
        if (this.controller != null)
            this.controller.unregisterDataSetObserver(observer);
        this.controller = controller;
        if (controller != null)
            controller.registerDataSetObserver(observer);
        // A null controller clears the pager's adapter, and the dots drop to zero.
        pager.setAdapter(controller);
        notifyDataChanged();
    }

    /**
     * Refreshes the pages after a delay.
     */
    public void refreshDelayed(long delayMillis) {
        // With no controller nothing is posted. The task gets the controller that is current when
        // it is posted.
        if (controller != null)
            postDelayed(new DelayedRefreshTask(controller), delayMillis);
    }

    void notifyDataChanged() {
        // The count is 0 when there is no controller, whatever the pager's current item.
        indicator.setDots(pager.getCurrentItem(), controller != null ? controller.getCount() : 0);
    }
}
