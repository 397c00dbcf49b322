/*
 * Runs after a submitted answer's delay. It hides the loading indicator and tells the quiz
 * fragment the choice is answered so the quiz can move on.
 */
package com.tencent.gamebible.answer;

class DelayedAdvanceRunnable implements Runnable {
    final SubmitAnswerCallback callback;

    DelayedAdvanceRunnable(SubmitAnswerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissLoading();
        callback.fragment.onChoiceAnswered(callback.choiceListView, callback.choice);
    }
}
