/*
 * Receives the question list and sets up a quiz round in the fragment. It fills in the count and
 * progress total, the question view's list and answer callback, and a fresh countdown using the
 * per-question limit from the fragment's session. It then draws the countdown once and asks the
 * fragment for the first question. On error it hides loading and shows the fragment's network
 * error.
 */
package com.tencent.gamebible.answer;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class QuestionsCallback extends ActivityRequestCallback {
        final DailyAnswerFragment fragment;
        final CommonControlActivity activity;

        QuestionsCallback(DailyAnswerFragment fragmentHost, Finishable fragment, CommonControlActivity activity) {
            super(fragment);
            this.fragment = fragmentHost;
            this.activity = activity;
        }

        @Override
        protected void handleResult(int seqNo, RequestType requestType, Object result, Object[] extra) {
            onQuestionsLoaded(seqNo, requestType, (List)result, extra);
        }

        protected void onQuestionsLoaded(int i, RequestType requestType, List<Question> result, Object... objects) {
            activity.dismissLoading();
            // An empty list gives a total of 0.
            fragment.questionCount = result.size();
            fragment.progressView.setTotal(fragment.questionCount);
            fragment.questionView.setCallBack(fragment);
            fragment.questionView.setQuestionList(result);

            fragment.scoreKeeper = new CountDownPresenter(fragment.session.answerTime,
                    new CountDownFinishListener(this), fragment.countDownView);
            // Draws the full time once, such as "10 s", before the first real tick a second later;
            // because sec equals the total here, nothing is stopped.
            fragment.scoreKeeper.onTick(fragment.session.answerTime, fragment.session.answerTime);

            // Registered with the fragment's progress listeners, so it receives the same
            // per-question calls as the other navigators there.
            fragment.progressListeners.add(fragment.scoreKeeper);
            fragment.nextQuestion();
        }

        @Override
        protected void handleError(int seqNo, RequestType requestType, int errorCode, String message, Object... remark) {
            super.handleError(seqNo, requestType, errorCode, message, remark);
            activity.dismissLoading();

            fragment.showNetworkError();
        }


    }
