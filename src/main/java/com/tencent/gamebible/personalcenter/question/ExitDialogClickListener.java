/*
 * Finishes the answer-result activity when the error dialog's button is clicked, whichever button
 * it was.
 */
package com.tencent.gamebible.personalcenter.question;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final AnswerResultCallback callback;

    ExitDialogClickListener(AnswerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.activity.finish();
    }
}
