/*
 * Forwards edit-box changes to the owning CommentInputLimiter: each change reports the full text
 * and the inserted slice to the owner's listener, and each finished edit refreshes the
 * remaining-count display.
 */
package com.tencent.gamebible.publish.views;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.Logger2;

//监听类
class ChangeWatcher implements TextWatcher {

    final CommentInputLimiter owner;

    ChangeWatcher(CommentInputLimiter owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        Logger2.log(s.toString(), start, before, count);
        if (owner.listener != null) {
            // The slice from start to start + count is the newly inserted text; for a pure
            // deletion count is 0, so the slice is empty.
            owner.listener.onContentChanged(s, s.subSequence(start, start + count), start);
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        Logger2.log("text:", s.toString());
        String string = s.toString();

        owner.updateCount(string);
    }
}
