/*
 * Dialog button handler that retries by asking the quiz fragment to load its questions again.
 */
package com.tencent.gamebible.answer;

import android.content.DialogInterface;

class ReloadDialogListener implements DialogInterface.OnClickListener {
    final DailyAnswerFragment fragment;

    ReloadDialogListener(DailyAnswerFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface p0, int p1) {
        fragment.loadQuestions();
    }
}
