/*
 * Runnable that asks the comment panel's input to take focus, so the request can be posted to run
 * later.
 */
package com.tencent.gamebible.pictext;

class ListRefreshTask implements Runnable {
    final CommentInputController panel;

    ListRefreshTask(CommentInputController panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.commentPanel.requestInputFocus();
    }
}
