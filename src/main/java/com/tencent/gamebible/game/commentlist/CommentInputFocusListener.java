/*
 * Focus handler on the comment edit text that switches the fragment between editing and idle.
 * Gaining focus while logged in shows the panel and comment bar and sets allowBack. Gaining focus
 * while logged out drops focus and routes to login, with the fragment as the callback. Losing
 * focus clears the reply target, then hides the panel and bar.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;

class CommentInputFocusListener implements View.OnFocusChangeListener {

    final CommentListFragment owner;

    CommentInputFocusListener(CommentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (LoginManager.getInstance().isLoggedIn()) {
                // Both branches show the panel and bar; type 2 clears the edit text's own hint,
                // while other types hide the panel's separate hint view instead.
                if (owner.entryType == 2) {
                    owner.commentPanel.showPanel(owner.entryType);
                    owner.allowBack = true;
                    owner.commentBar.setVisibility(View.VISIBLE);

                    owner.commentPanel.getEditText().setHint("");
                } else {
                    owner.commentPanel.showPanel(owner.entryType);
                    owner.allowBack = true;
                    owner.commentBar.setVisibility(View.VISIBLE);
                    owner.commentPanel.setHintViewVisibility(View.GONE);

                }
            } else {
                // Focus is cleared before routing to login, so the editor does not stay focused
                // while login is pending.
                owner.commentPanel.getEditText().clearFocus();
                LoginRouter.getInstance().ensureLoggedIn(owner.getActivity(),
                        owner);
            }
        } else {
            // Both reply fields are zeroed on every blur, so a reply target set by
            // CommentReplyLoginListener lasts only while the editor keeps focus.
            owner.replyId = 0; //reset
            owner.targetCommentId = 0;
            // On blur, type 2 puts a hint back on the edit text; other types blank it and show the
            // separate hint view again.
            if (owner.entryType == 2) {
                owner.commentPanel.hidePanel(owner.entryType);
                owner.commentBar.setVisibility(View.GONE);
                owner.commentPanel.getEditText().setHint("点击添加评论");
            } else {
                owner.commentPanel.hidePanel(owner.entryType);
                owner.commentBar.setVisibility(View.GONE);
                owner.commentPanel.getEditText().setHint("");
                owner.commentPanel.setHintViewVisibility(View.VISIBLE);

            }
        }
    }

}
