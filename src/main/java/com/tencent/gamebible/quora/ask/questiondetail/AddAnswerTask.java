/*
 * UI-thread task posted after an answer is published. It adds the new item to the answer list,
 * updates the loaded detail data and redraws the bottom bar.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import unnamed.QuoraUserData;

class AddAnswerTask implements Runnable {
    final QuestionPublishListener listener;
    final QuoraUserData item;

    AddAnswerTask(QuestionPublishListener listener, QuoraUserData item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {
        // Either field can still be null if the question detail has not loaded yet. Each step is
        // skipped on its own, and refreshBottomView runs regardless because it does its own null
        // checks.
        if(listener.activity.answerAdapter != null) {
            listener.activity.answerAdapter.addAnswer(item);
        }
        if(listener.activity.answerInfo != null)
            listener.activity.answerInfo.updateTime = item.userId;
        listener.activity.refreshBottomView();
    }
}
