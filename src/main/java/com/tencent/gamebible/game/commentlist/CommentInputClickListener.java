/*
 * Click handler that opens the comment editor: it hides the panel's separate hint view, focuses
 * the edit text, then toggles the soft keyboard.
 */
package com.tencent.gamebible.game.commentlist;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentInputClickListener implements View.OnClickListener {

    final CommentListFragment owner;

    CommentInputClickListener(CommentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.commentPanel.hintView.setVisibility(View.GONE);
        owner.commentPanel.getEditText().requestFocus();
        InputMethodManager imm =
                (InputMethodManager) owner.getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // This is a toggle, so a keyboard that is already showing is hidden instead of shown.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
