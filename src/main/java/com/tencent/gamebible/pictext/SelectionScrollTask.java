/*
 * Scrolls the comment list so the row at the given position lines up with the anchor view above
 * the comment panel.
 */
package com.tencent.gamebible.pictext;

import android.graphics.Rect;

import unnamed.ConditionalLog;

class SelectionScrollTask implements Runnable {
    final CommentInputController panel;
    final int position;

    SelectionScrollTask(CommentInputController panel, int position) {
        this.panel = panel;
        this.position = position;
    }

    @Override
    public void run() {
        Rect rootRect = new Rect();
        panel.listView.getGlobalVisibleRect(rootRect);
        Rect rect8 = new Rect();
        panel.commentPanel.getGlobalVisibleRect(rect8);
        // The offset is the panel's top in list coordinates, minus the anchor height, plus
        // anchorOffset. Example: list top 100, panel top 900, anchor height 200 and offset 0 give
        // 600, so the row is placed 600px below the list's top.
        int offsetTop = -rootRect.top + rect8.top - panel.anchorView.getHeight()
                + panel.anchorOffset;
        ConditionalLog.debug(CommentInputController.TAG,
                "onSelectionFromTop:" + position + ", " + offsetTop);
        // keepFocus chooses an animated scroll; otherwise the list jumps straight there.
        if (panel.keepFocus) {
            panel.listView.smoothScrollToPositionFromTop(position, offsetTop);
        } else {
            panel.listView.setSelectionFromTop(position, offsetTop);
        }
    }
}
