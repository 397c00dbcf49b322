/*
 * Finishes the quiz home activity when run, so closing it can be posted or delayed as a task.
 */
package com.tencent.gamebible.answer;

class FinishActivityRunnable implements Runnable {
    final AnswerHomeActivtiy activity;

    FinishActivityRunnable(AnswerHomeActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }

}
