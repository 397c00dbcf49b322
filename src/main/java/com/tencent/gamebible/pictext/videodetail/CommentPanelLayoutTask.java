/*
 * Places or tears down the comment panel after its visibility changes; CommentPanelController runs
 * it on the UI thread.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;

class CommentPanelLayoutTask implements Runnable {
    final CommentPanelController panel;
    final boolean visible;

    CommentPanelLayoutTask(CommentPanelController panel, boolean visible) {
        this.panel = panel;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Showing enables the overlay that the full-screen show left off.
        if (visible) {
            panel.overlay.setEnabled(true);

            if (panel.createPanel()) {
                // Y is keyboard height minus IMM height minus panel height, e.g. 1000 - 300 - 100
                // = 600. Windowed mode also subtracts the status bar, so with a 50px bar it is
                // 550.
                float y = InputMethodUtils.getKeyboardHeight(panel.getActivity()) - panel.commentPanel.getIMMHeight()
                        - panel.commentPanel.getHeight();
                panel.commentPanel.setY(y);
            } else {
                float y = InputMethodUtils.getKeyboardHeight(panel.getActivity()) - panel.commentPanel.getIMMHeight()
                        - panel.commentPanel.getHeight() - DisplayUtils.getStatusBarHeight(panel.getActivity());
                panel.commentPanel.setY(y);
            }
        } else {
            // Hiding also drops the IMM listener and resets the inner panel.
            panel.commentPanel.setVisibility(View.GONE);
            panel.commentPanel.getCommentPanel().setOnIMMVisibleListener(null);
            panel.commentPanel.getCommentPanel().resetPanel();
        }
    }
}
