/*
 * Smoothly scrolls the owner's list to the given position, 10 dp below the top, over 10 ms.
 */
package com.tencent.gamebible.game.commentlist;

import com.tencent.component.utils.DisplayUtils;

class SmoothScrollTask implements Runnable {
    final int position;
    final LoadCommentListCallback2 host;

    SmoothScrollTask(LoadCommentListCallback2 result, int pos) {
        host = result;
        position = pos;
    }

    @Override
    public void run() {
        host.owner.listView.getInnerListView().smoothScrollToPositionFromTop(position, DisplayUtils.dpToPx(10.0F), 10);
    }
}
