package com.tencent.gamebible.personalcenter.question;

import com.tencent.gamebible.widget.SimpleTextWatcher;

import android.text.Editable;

/**
 * Updates the remaining-characters hint on every change of the content.
 */
class ContentTextWatcher extends SimpleTextWatcher {
    final ShareWrongQuestionActivity activity;

    ContentTextWatcher(ShareWrongQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateCount(s.toString());
    }
}
