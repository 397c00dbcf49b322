/*
 * Bridges comment panel events to a CommentInputController. Submitted text goes to notifySubmit, a
 * collapse hides the input panel, and expansion is ignored.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.text.comment.CommentPanel;

import unnamed.ConditionalLog;

/*package*/
class CommentPanelCallback implements CommentPanel.CommentPanelListener {
    final CommentInputController panel;

    CommentPanelCallback(CommentInputController panel) {
        this.panel = panel;
    }

    @Override
    public void onSubmit(String content) {
        panel.notifySubmit(content);
    }

    @Override
    public void onCollapsed() {
        ConditionalLog.debug(CommentInputController.TAG, "onCollapsed");
        panel.hideInputPanel();
    }

    @Override
    public void onExpanded() {
    }
}
