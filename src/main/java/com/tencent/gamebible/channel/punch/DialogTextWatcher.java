package com.tencent.gamebible.channel.punch;

import android.text.Editable;

import com.tencent.gamebible.widget.SimpleTextWatcher;

/**
 * Marks the punch button as ready (selected) while the input holds a value.
 */
class DialogTextWatcher extends SimpleTextWatcher {
    final PunchCardDialog dialog;

    DialogTextWatcher(PunchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.mPunchBtn.setSelected(s.length() > 0);
    }
}
