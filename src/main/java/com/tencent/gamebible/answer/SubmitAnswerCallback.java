/*
 * Handles the server verdict on one submitted answer. It counts correct answers, reports the time
 * spent, marks the tapped choice and, after a pause to show the mark, advances to the next
 * question. The fields capture the question, choice and list view at submit time, so the reply
 * applies to the answer that was sent.
 */
package com.tencent.gamebible.answer;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TSubmitAnswerRsp;

class SubmitAnswerCallback extends ActivityRequestCallback {
        final DailyAnswerFragment fragment;
        final Question question;
        final ChoiceListView choiceListView;
        final Question.Choice choice;
        final CommonControlActivity activity;

        SubmitAnswerCallback(DailyAnswerFragment fragment, Finishable finishable, Question question, ChoiceListView answerView, Question.Choice choice, CommonControlActivity activity) {
            super(finishable);
            this.fragment = fragment;
            this.question = question;
            this.choiceListView = answerView;
            this.choice = choice;
            this.activity = activity;
        }

        @Override
        protected void handleResult(int seqNo, RequestType requestType, Object result, Object[] extra) {
            onSubmitResult(seqNo, requestType, (TSubmitAnswerRsp)result, extra);
        }

        protected void onSubmitResult(int i, RequestType type, TSubmitAnswerRsp result, Object... objects) {
            // An iResult of 0 counts as correct, and only then is questionNo raised.
            if (result.iResult == 0) {
                fragment.questionNo++;
            }
            // Seconds spent are total minus remaining; 10 total with 6 remaining reports 4.
            fragment.sessionResult.reportDuration(question.questionId,
                    fragment.scoreKeeper.totalSeconds -
                            fragment.scoreKeeper.remaining);
            // The list view is null for timeouts, where there is no tapped choice to mark.
            if (choiceListView != null) {
                choiceListView.markCorrect(result.iResult == 0, result.iScore, choice);
            }


            // Waits one second so the mark stays visible when a list view exists, and advances at
            // once for timeouts.
            ThreadPool.postDelayed(new DelayedAdvanceRunnable(this), choiceListView == null ? 0 : 1000);
        }

        @Override
        protected void handleError(int seqNo, RequestType requestType, int errorCode, String message, Object... remark) {
            activity.dismissLoading();
            // Code 200 still advances to the next question; the dialog below is shown for every
            // error code.
            if (errorCode == 200) {
                fragment.onChoiceAnswered(choiceListView, choice);
            }
            try {
                fragment.showDialog("网络异常，请再回答一次吧。", "确认", null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
