package com.tencent.gamebible.quora.publish;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher attached to the question title by the generated binder. Only afterTextChanged does
 * anything: it forwards the finished Editable to QuestionActivity.onTitleChanged, which handles
 * suggestions and the "?" logic.
 */
class TitleTextWatcher implements TextWatcher {
    final QuestionActivity$$ViewBinder binder;
    final QuestionActivity activity;

    TitleTextWatcher(QuestionActivity$$ViewBinder binder, QuestionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs for programmatic setText calls as well, which is why onTitleChanged checks
        // suppressTextChange.
        activity.onTitleChanged(s);
    }
}
