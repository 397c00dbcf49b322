/*
 * Marks the owner's target-comment prompt as pending; ScrollToCommentTask schedules it 200 ms
 * after selecting the row.
 */
package com.tencent.gamebible.game.commentlist;

class ScrollFlagResetTask implements Runnable {
    final ScrollToCommentTask task;

    ScrollFlagResetTask(ScrollToCommentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.highlightPending = true;
    }
}
