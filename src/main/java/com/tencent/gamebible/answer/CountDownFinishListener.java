/*
 * When the countdown reaches zero, submits a timeout choice for the current question through the
 * quiz fragment. It passes a null list view because nothing was tapped.
 */
package com.tencent.gamebible.answer;

class CountDownFinishListener implements CountDown.CountDownListener {
    final  QuestionsCallback parent;

    CountDownFinishListener(QuestionsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCountDownTick(CountDown keeper, int sec, int totalSecs) {
        if (sec <= 0) {
            parent.fragment.onAnswered(parent.fragment.questionView, null, parent.fragment.questionView.question, Question.Choice.createTimeout());
        }
    }

}
