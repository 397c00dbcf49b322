/*
 * Scales the pager's pages during a scroll so that a page in the centre slot is full size and
 * pages further away shrink down to 90%. padding is the distance from the pager's edge to the left
 * edge of a centred page. Scroll state changes are only logged.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;

import unnamed.ConditionalLog;

class PunchScrollListener
        extends RecyclerView.OnScrollListener {
    final PunchEntranceListActivity activity;
    final RecyclerViewPager pager;

    PunchScrollListener(PunchEntranceListActivity activity, RecyclerViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ConditionalLog.debug("PunchEnterActivity", "onScrollStateChanged scrollState=" + newState);
    }

    // shrinks each page to at most 90% of its size as it moves away from the centre slot
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int childCount = this.pager.getChildCount();
        if ((childCount < 1) || (this.pager.getChildAt(0) == null)) {
            return;
        }
        int width = this.pager.getChildAt(0).getWidth();
        // This assumes every child has the first child's width. Example: a 1080 px pager with a
        // 900 px child gives padding 90.
        int padding = (this.pager.getWidth() - width) / 2;
        ConditionalLog.debug("PunchEnterActivity", "onScrolled width:" + width + ",padding=" + padding + ",childCount=" + childCount + ",i=" + dx + ",i2=" + dy);
        int i = 0;
        while (i < childCount) {
            float f;
            if (recyclerView.getChildAt(i) != null) {
                if (recyclerView.getChildAt(i).getLeft() <= padding) {
                    if (recyclerView.getChildAt(i).getLeft() >= padding - recyclerView.getChildAt(i).getWidth()) {
                        // f grows from 0 at the centre slot to 1 one page width further left.
                        // Example: with padding 90 and width 900, a left edge at -360 gives f =
                        // 450/900 = 0.5 and a scale of 0.95.
                        f = (padding - recyclerView.getChildAt(i).getLeft()) * 1.0F / recyclerView.getChildAt(i).getWidth();
                    } else {
                        // A page more than one full width to the left stays at 0.9.
                        f = 1.0F;
                    }
                    recyclerView.getChildAt(i).setScaleY(1.0F - 0.1F * f);
                    recyclerView.getChildAt(i).setScaleX(1.0F - 0.1F * f);
                } else if (recyclerView.getChildAt(i).getLeft() <= recyclerView.getWidth() - padding) {
                    // f is 1 when the page sits in the centre slot and 0 at the slot's right edge.
                    // Example: width 1080, padding 90 and left 540 give (990-540)/900 = 0.5, so
                    // the scale is 0.95.
                    f = (recyclerView.getWidth() - padding - recyclerView.getChildAt(i).getLeft()) * 1.0F / recyclerView.getChildAt(i).getWidth();
                    recyclerView.getChildAt(i).setScaleY(0.1F * f + 0.9F);
                    recyclerView.getChildAt(i).setScaleX(0.1F * f + 0.9F);
                } else {
                    // A page whose left edge is past width minus padding lies wholly to the right
                    // and stays at 0.9.
                    recyclerView.getChildAt(i).setScaleY(0.9F);
                    recyclerView.getChildAt(i).setScaleX(0.9F);
                }
            }
            i += 1;
        }
    }
}
