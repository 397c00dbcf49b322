/*
 * Posted from QuestionActivity.showDescriptionLayout. When it runs, it moves focus to the editor's
 * cursor text view and shows the soft keyboard for it. Any exception is printed, not thrown, so a
 * failure here does not crash the screen.
 */
package com.tencent.gamebible.quora.publish;

import com.tencent.component.utils.InputMethodUtils;

class FocusEditorRunnable implements Runnable {
    final QuestionActivity activity;

    FocusEditorRunnable(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.vRichTextEditor.getEditorView().getCursorTextView().requestFocus();
            InputMethodUtils.showSoftInput(activity,
                    activity.vRichTextEditor.getEditorView().getCursorTextView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
