/*
 * Runnable that calls updateScrollHelper(1) on the object reached through its callback's owner
 * field.
 */
package com.tencent.gamebible.game.commentlist;

class RefreshCommentTask implements Runnable
{
    final LoadCommentListCallback2 owner;

    RefreshCommentTask(LoadCommentListCallback2 owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.owner.updateScrollHelper(1);
    }
}
