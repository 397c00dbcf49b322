/*
 * Replaces an EditText's content with a string. Null or empty text clears the field. Otherwise
 * AtTextHelper builds a SpannableString sized to the field's inner width. The cursor is then put
 * at the end.
 */
package com.tencent.gamebible.pictext;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;

import unnamed.AtTextHelper;

class TextHighlightRunnable implements Runnable {
    final CommentInputController holder;
    final String text;
    final EditText editText;

    TextHighlightRunnable(CommentInputController holder, String text, EditText editText) {
        this.holder = holder;
        this.text = text;
        this.editText = editText;
    }

    @Override
    public void run() {
        if(TextUtils.isEmpty(text)) {
            editText.setText("");
        } else {
            // Inner width is the width minus horizontal padding. For example, 720 wide with 24
            // padding on each side gives 672.
            int width = editText.getWidth() - editText.getPaddingLeft() - editText.getPaddingRight();
            SpannableString spText = AtTextHelper.buildAtDrawables(text, editText.getContext(),
                    width);
            editText.setText(spText);
        }

        // setText moves the cursor, so it is placed at the end afterwards.
        editText.setSelection(editText.getText().length());
    }
}
