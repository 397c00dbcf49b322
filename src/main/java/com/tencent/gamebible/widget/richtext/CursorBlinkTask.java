/*
 * Each run flips the inner edit text's blinkOn flag and invalidates it, so the next draw shows or
 * hides the caret.
 */
package com.tencent.gamebible.widget.richtext;

class CursorBlinkTask implements Runnable {
    final CursorImageView.InnerEditText editText;

    CursorBlinkTask(CursorImageView.InnerEditText innerEditText) {
        this.editText = innerEditText;
    }

    @Override
    public void run() {
        this.editText.blinkOn = !this.editText.blinkOn;
        this.editText.invalidate();
    }
}
