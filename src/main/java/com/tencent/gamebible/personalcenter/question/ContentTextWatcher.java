package com.tencent.gamebible.personalcenter.question;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the remaining-characters hint on every change of the content.
 */
class ContentTextWatcher implements TextWatcher {
    final ShareWrongQuestionActivity activity;

    ContentTextWatcher(ShareWrongQuestionActivity activity) {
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
        activity.updateCount(s.toString());
    }
}
