/*
 * Shrinks the pages beside the current one in a RecyclerViewPager to 90% after each layout pass,
 * so the current page looks larger than its neighbours. It runs as a layout-change listener and
 * reads the pager's children and current position each time it fires.
 */
package com.tencent.gamebible.personalcenter.question;

import android.util.Log;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;

class ChildScaleLayoutListener implements View.OnLayoutChangeListener {

    final AnswerResultActivity activity;

    final RecyclerViewPager pager;

    ChildScaleLayoutListener(AnswerResultActivity activity, RecyclerViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        Log.d(AnswerResultActivity.TAG, "addOnLayoutChangeListener:");
        // With one child, getChildAt(1) is null and nothing changes. With two, the page that is
        // not current is shrunk: at position 0 that is child 1, otherwise child 0.
        if (this.pager.getChildCount() < 3) {
            if (this.pager.getChildAt(1) != null) {
                if (this.pager.getCurrentPosition() == 0) {
                    View child = this.pager.getChildAt(1);
                    child.setScaleY(0.9f);
                    child.setScaleX(0.9f);
                } else {
                    View child = this.pager.getChildAt(0);
                    child.setScaleY(0.9f);
                    child.setScaleX(0.9f);
                }
            }
        } else {
            // With three or more children, child 1 is taken as the current page, so children 0 and
            // 2 are shrunk; any later children keep their scale.
            if (this.pager.getChildAt(0) != null) {
                View child = this.pager.getChildAt(0);
                child.setScaleY(0.9f);
                child.setScaleX(0.9f);
            }
            if (this.pager.getChildAt(2) != null) {
                View child = this.pager.getChildAt(2);
                child.setScaleY(0.9f);
                child.setScaleX(0.9f);
            }
        }
    }
}
