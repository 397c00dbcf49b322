/*
 * Reports whether the first list row (position 0) has scrolled out of view, checked on each scroll
 * of a RecyclerView. onScrolled keeps the last result in mHeaderHidden and uses it to skip scrolls
 * that cannot change it. It then passes the new state to the abstract onTopVisibilityChanged,
 * where subclasses react.
 */
package com.tencent.gamebible.quora;

import android.support.v7.widget.RecyclerView;

public abstract class HeaderVisibilityListener extends RecyclerView.OnScrollListener {
    private boolean mHeaderHidden;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any exception during the check is printed and swallowed, so scrolling goes on.
        try {
            // 滚动方向不会改变头部状态时不检查
            if ((!mHeaderHidden || dy <= 0) && (mHeaderHidden || dy >= 0)) {
                RecyclerView.ViewHolder first = recyclerView.findViewHolderForLayoutPosition(0);
                // Position 0 has no holder once it is off screen and recycled, and that case is
                // taken as hidden.
                if (first == null) {
                    mHeaderHidden = true;
                    onTopVisibilityChanged(mHeaderHidden);
                } else {
                    // The row counts as hidden only when its top is at least its full height above
                    // the list top; with height 200, y = -200 is hidden and y = -150 is shown.
                    if (first.itemView.getY() <= -first.itemView.getHeight()) {
                        mHeaderHidden = true;
                    } else {
                        mHeaderHidden = false;
                    }
                    onTopVisibilityChanged(mHeaderHidden);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public abstract void onTopVisibilityChanged(boolean hidden);
}
