/*
 * On each edit of the review field, enables the send button only when the trimmed text is
 * non-empty. Once the text passes ten lines, it warns the user and removes one character.
 */
package com.tencent.gamebible.game.gamedetail.v2.dialog;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

class ReviewTextWatcher implements TextWatcher{
    final CommentPublicDialog dialog;

    ReviewTextWatcher(CommentPublicDialog commentPublicDialog) {
        dialog = commentPublicDialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            dialog.mSendBtn.setEnabled(false);
        } else {
            // Any non-blank text switches the field to the typed-text color, replacing the color
            // used for prefilled text.
            dialog.mReviewEdit.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.n));
            dialog.mSendBtn.setEnabled(true);
            int maxLines = dialog.mReviewEdit.getLineCount();
            if (maxLines > 10) {
                DisplayUtils.showToast("已达到输入上限了哟!");
            }
            // The setText below re-enters this watcher with the shortened text.
            if (maxLines > 10) {
                String firstText = s.toString();
                int curCursor = dialog.mReviewEdit.getSelectionStart();
                int selectEnd = dialog.mReviewEdit.getSelectionEnd();
                String text;
                // With a collapsed cursor strictly inside the text, the character before the
                // cursor is removed: a cursor at 5 in a 20-character text drops index 4. A
                // selection, or a cursor at either end, drops the last character instead.
                if (curCursor == selectEnd && curCursor < firstText.length() && curCursor >= 1) {
                    // drop the character before the cursor
                    text = firstText.substring(0, curCursor - 1) + firstText.substring(curCursor);
                } else {
                    text = firstText.substring(0, s.length() - 1);
                }
                dialog.mReviewEdit.setText(text);
                dialog.mReviewEdit.setSelection(dialog.mReviewEdit.getText().length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
