package com.tencent.gamebible.sticker;

import com.tencent.gamebible.widget.SimpleTextWatcher;

import android.text.Editable;

/**
 * Keeps the screen's text in step with the editor.
 */
class EditorTextWatcher extends SimpleTextWatcher {
    final InputTextActivity activity;

    EditorTextWatcher(InputTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.text = s.toString();
    }
}
