/*
 * Handles touches on the sortable game grid. A tap opens the game under the finger, and a long
 * press starts dragging a game in the selected section. ACTION_DOWN records the press point, and
 * onLongClick hides the pressed item's view and shows a floating dragView in its place.
 * ACTION_MOVE then shifts that dragView by the finger's offset and moves the dragged game to the
 * slot it covers. While pendingItem is set, no swap happens until ReorderAnimationListener clears
 * it. ACTION_UP restores the hidden view and hides the dragView.
 */
package com.tencent.gamebible.game;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.gamebible.R;

class SortDragListener extends AddGameSortableView.TouchListenerBase {

    final AddGameSortableView sortableView;

    /**
     * Where the dragView stood when the drag began; each move adds the finger's offset from the
     * down point to this.
     */
    int[] originPos;

    SortDragListener(final AddGameSortableView sortableView) {
        super();
        this.sortableView = sortableView;
    }

    /**
     * Runs only while pressEnabled is set, which a move of more than 10 pixels clears. The
     * selected section is searched before the unselected one.
     */
    @Override
    public void onClick(View v) {
        if (pressEnabled) {
            int cx = (int) downX;
            int cy = (int) downY;
            // The hit point is the ACTION_DOWN position, not where the finger was lifted.
            AddGameSortableView.GameItem item = sortableView.findItemAt(sortableView.selectedSection.games, cx, cy);
            if (item == null) {
                item = sortableView.findItemAt(sortableView.unselectedSection.games, cx, cy);
            }
            if (item != null) {
                if (sortableView.clickCallback != null) {
                    sortableView.clickCallback.onGameClick(item);
                }
            }
        }
    }

    /**
     * Returns true only when the press lands on a selected game whose view is found by tag.
     * Unselected games cannot be dragged.
     */
    @Override
    public boolean onLongClick(View v) {
        boolean moved = false;
        int cx = (int) downX;
        int cy = (int) downY;

        AddGameSortableView.GameItem item = sortableView.findItemAt(sortableView.selectedSection.games, cx, cy);
        if (item != null) {
            touchedView = sortableView.contentLayout.findViewWithTag(item);
            if (touchedView != null) {
                touchedView.setVisibility(View.INVISIBLE);
                // Keeps the content layout's parents from taking over the gesture, for example as
                // a scroll, while the game is dragged.
                sortableView.contentLayout.requestDisallowInterceptTouchEvent(true);
                item.dirty = true;

                this.moved = true;
                // Clearing pressEnabled stops the coming ACTION_UP from also counting as a click.
                pressEnabled = false;
                moved = true;
                // The dragView is inflated once, sized to the first pressed item, and reused for
                // every later drag.
                if (sortableView.dragView == null) {
                    sortableView.dragView = View.inflate(sortableView.getContext(), R.layout.j_, null);
                    sortableView.addView(sortableView.dragView, new FrameLayout.LayoutParams(touchedView.getWidth(), touchedView.getHeight()));
                }

                // set up pos of header view
                originPos = new int[2];
                sortableView.dragView.setX(touchedView.getX());
                sortableView.dragView.setY(touchedView.getY());
                // Read back after setX and setY, so the start point is the position the view
                // actually took, cut to whole pixels.
                originPos[0] = (int) sortableView.dragView.getX();
                originPos[1] = (int) sortableView.dragView.getY();
                sortableView.dragView.setVisibility(View.VISIBLE);
                // The dragView is filled with the dragged game's data so it looks like the item it
                // stands in for.
                sortableView.bindItemView(item, sortableView.dragView, false);
            }
        }
        return moved;
    }

    @Override
    public boolean onTouch(View view, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The previous gesture's view is forgotten here; only a new long press sets it
                // again.
                touchedView = null;
                downX = event.getX();
                downY = event.getY();

                pressEnabled = true;
                break;
            case MotionEvent.ACTION_UP:
                sortableView.contentLayout.requestDisallowInterceptTouchEvent(false);
                // moved is the inherited field that onLongClick set; returning true here consumes
                // the lift that ends a drag.
                if (moved) {
                    touchedView.setVisibility(View.VISIBLE);
                    AddGameSortableView.GameItem item = (AddGameSortableView.GameItem) touchedView.getTag();
                    if (item != null) {
                        item.dirty = false;
                    }

                    if (sortableView.dragView != null) {
                        sortableView.dragView.setVisibility(View.GONE);
                    }
                    moved = false;
                    return true;
                } else {
                    if (pressEnabled) {
                        onClick(view);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Moves of 10 pixels or less on both axes count as finger jitter: they neither
                // cancel the tap nor move the dragView.
                if (Math.abs(dx) > 10f || Math.abs(dy) > 10f) {
                    pressEnabled = false;
                } else {
                    break;
                }
                if (!moved) {
                    break;
                }

                if (touchedView == null) {
                    break;
                }

                AddGameSortableView.GameItem touchedItem = (AddGameSortableView.GameItem) touchedView.getTag();

                sortableView.dragView.setX(dx + originPos[0]);
                sortableView.dragView.setY(originPos[1] + dy);

                if (sortableView.pendingItem != null) {
                    break;
                }

                // The hit point is the dragView's centre: its left and top edges plus half its
                // width and height.
                int minY = (int) sortableView.dragView.getY();
                int maxY = minY + (sortableView.dragView.getHeight() / 2);
                int minX = (int) sortableView.dragView.getX();
                int maxX = minX + (sortableView.dragView.getWidth() / 2);

                for (int i = 0; i < sortableView.selectedSection.games.size(); i++) {
                    AddGameSortableView.GameItem item = sortableView.selectedSection.games.get(i);
                    if (item.bounds == null || item.bounds.isEmpty()) {
                        continue;
                    }
                    if (item == touchedItem) {
                        continue;
                    }
                    if (sortableView.pendingItem == item) {
                        continue;
                    }
                    // Example: the dragged game is at index 4 and its centre enters the game at
                    // index 1. It is removed and put back at 1, and layoutSectionRange gets start
                    // 1 and end 5, covering both the old and new places.
                    if (item.bounds.contains(maxX, maxY)) {
                        sortableView.pendingItem = item;

                        int idx1 = sortableView.selectedSection.games.indexOf(touchedItem);
                        int idx2 = i;
                        sortableView.selectedSection.games.remove(touchedItem);
                        sortableView.selectedSection.games.add(idx2, touchedItem);
                        idx2 = Math.max(idx1, idx2);
                        idx1 = Math.min(idx1, i);
                        sortableView.layoutSectionRange(sortableView.selectedSection, null, idx1, idx2 + 1);
                        // The loop stops right after changing the list, so no later index is read
                        // from the shifted list.
                        break;
                    }
                }

                break;
        }
        // Touch events are consumed only while a drag is running.
        return moved;
    }

}
