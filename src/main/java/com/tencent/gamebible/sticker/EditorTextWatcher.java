package com.tencent.gamebible.sticker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the screen's text in step with the editor.
 */
class EditorTextWatcher implements TextWatcher {
    final InputTextActivity activity;

    EditorTextWatcher(InputTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.text = s.toString();
    }
}
