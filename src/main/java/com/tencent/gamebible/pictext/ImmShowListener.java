/*
 * Reacts to the input method showing or hiding. It forwards the change and records it in
 * cancelled. When the keyboard appears with an anchorPosition other than -1 and autoScroll on, it
 * scrolls the list to the anchor.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.text.comment.CommentPanel;

import unnamed.ConditionalLog;

/*package*/
class ImmShowListener implements CommentPanel.StateListener {
    final CommentInputController panel;

    ImmShowListener(CommentInputController panel) {
        this.panel = panel;
    }

    @Override
    public void onImmShow(boolean visible) {
        panel.onVisibilityChanged(visible);
        ConditionalLog.debug(CommentInputController.TAG, "onImmShow:" + visible);
        panel.cancelled = visible;
        if (visible && panel.anchorPosition != -1 && panel.autoScroll) {
            panel.scrollToAnchor();
        }
    }
}
