/*
 * Watches the comment text and opens the at-user picker, passing the whole current text, when the
 * inserted text is exactly one '@'.
 */
package com.tencent.gamebible.pictext;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.Logger2;

/*package*/
class MentionTextWatcher implements TextWatcher {
    final CommentInputController panel;

    MentionTextWatcher(CommentInputController panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The inserted text is s from start to start+count. For example, typing '@' after "hi "
        // gives start 3 and count 1, which triggers the picker. Pasting "@x" (count 2) or deleting
        // (count 0) does not.
        CharSequence append = s.subSequence(start, start + count);
        if (append.length() == 1 && append.toString().equals("@")) {
            Logger2.log("on @ inputed.", s, "start:", start);
            panel.publishController.selectAtUser(panel.getActivity(), s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
