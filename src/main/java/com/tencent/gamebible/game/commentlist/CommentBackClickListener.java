/*
 * Turns a click into a simulated back press on a new BackKeyThread, ignoring clicks that
 * InputMethodUtils reports as fast double clicks, so a quick second tap sends no second back
 * press.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;

class CommentBackClickListener
        implements View.OnClickListener
    {
        final CommentListFragment owner;

        CommentBackClickListener(CommentListFragment owner)
        {
            this.owner = owner;
        }

        public void onClick(View view)
        {
            if (!InputMethodUtils.isFastDoubleClick())
            {
                BackKeyThread thread = new BackKeyThread(this);
                thread.start();
            }
        }
    }
