/*
 * Long-click handler that does nothing and returns false, so the long press is left unconsumed and
 * the view's other handling still runs.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

class CommentLongClickListener
        implements View.OnLongClickListener
    {
        final CommentListFragment owner;

        CommentLongClickListener(CommentListFragment owner)
        {
            this.owner = owner;
        }

        public boolean onLongClick(View view)
        {
            return false;
        }
    }
