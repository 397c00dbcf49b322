/*
 * Scales the pager's visible pages while it scrolls, so the page in the centre slot is full size
 * and the others shrink toward 90 percent. On each scroll it derives the side padding from the
 * pager width and its first child's width. It then gives every child a factor from 0 to 1 based on
 * where its left edge sits relative to that slot, and applies that factor to both scale axes.
 */
package com.tencent.gamebible.personalcenter.question;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;

import unnamed.ConditionalLog;

class PageScaleScrollListener extends RecyclerView.OnScrollListener{

    final AnswerResultActivity activity;

    final RecyclerViewPager pager;

    PageScaleScrollListener(AnswerResultActivity activity, RecyclerViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    /**
     * This only logs the scroll state; all scaling happens in onScrolled.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        ConditionalLog.debug(AnswerResultActivity.TAG, "onScrollStateChanged scrollState=" + scrollState);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int childCount = pager.getChildCount();
        if (childCount >= 1) {
            View firstChild = pager.getChildAt(0);
            if(firstChild != null){
                int firstItemWidth = firstChild.getWidth();
                // padding is the left edge a centered child would have; for example, a 1080 px
                // pager with an 825 px child gives 127.
                int padding = (pager.getWidth() - firstItemWidth) / 2;
                ConditionalLog.debug(AnswerResultActivity.TAG, "onScrolled width:" + firstItemWidth + ",padding=" + padding + ",childCount=" + childCount + ",i=" + dx + ",i2=" + dy);
                for (int j = 0; j < childCount; j++) {
                    View v = view.getChildAt(j);
                    if (v != null) {
                        float moveFactor = 0;
                        // At or left of padding the page shrinks. Down to padding minus its width
                        // the factor is (padding - left) / width, and further left it is 1; the
                        // scale is 1 - 0.1 × factor. Example: width 825, padding 127 and left -285
                        // give 412/825 ≈ 0.5, so the scale is 0.95. A left edge exactly at padding
                        // gives scale 1.
                        if (v.getLeft() <= padding) {
                            //在中间，或者左边，由大到小
                            if(v.getLeft() >= (padding - v.getWidth())) {//在I区
                                moveFactor = (padding - v.getLeft()) * 1.0f / v.getWidth();
                            }else {//在II区
                                moveFactor = 1.0f;
                            }
                            v.setScaleY(1.0f - moveFactor * 0.1f);
                            v.setScaleX(1.0f - moveFactor * 0.1f);
                        } else {
                            //在右边，由小到大
                            if(v.getLeft() <= view.getWidth() - padding) {//在III区
                                moveFactor = (view.getWidth() - padding - v.getLeft()) * 1.0f / v.getWidth();
                            } else {//在IV区
                                moveFactor = 0;
                            }
                            v.setScaleY(0.9f + moveFactor * 0.1f);
                            v.setScaleX(0.9f + moveFactor * 0.1f);
                        }
                    }
                }
            }
        }
    }
}
