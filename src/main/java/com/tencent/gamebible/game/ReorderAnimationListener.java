/*
 * Runs once a reorder animation of one game's view ends, and brings the sortable view's data up to
 * date with where that view now sits.
 */
package com.tencent.gamebible.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ReorderAnimationListener extends AnimatorListenerAdapter {

    final AddGameSortableView sortableView;

    final View view;
    final float targetX;
    final float targetY;

    ReorderAnimationListener(final AddGameSortableView sortableView, final View view, float targetX, float targetY) {
        super();
        this.sortableView = sortableView;
        this.view = view;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The listener is detached so that later animations on the same view do not fire this
        // callback again.
        view.animate().setListener(null);
        // SortDragListener skips all swap checks while pendingItem is set, so clearing it here
        // lets the drag pick its next target.
        sortableView.pendingItem = null;
        AddGameSortableView.GameItem item = (AddGameSortableView.GameItem) view.getTag();
        // The target is cut to whole pixels, and the view's current size gives the right and
        // bottom edges; the drag's hit test reads these bounds.
        item.bounds.left = (int) targetX;
        item.bounds.top = (int) targetY;
        item.bounds.right = item.bounds.left + view.getWidth();
        item.bounds.bottom = item.bounds.top + view.getHeight();
    }

}
