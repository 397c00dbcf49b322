/*
 * Opens the detail screen of the question this answer belongs to when the header title is tapped,
 * reporting a custom event first. It reads the presenter's answerPage, which bindAnswer has
 * already checked for null before attaching this listener; a page without a question does nothing
 * on tap.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;

import unnamed.AccessReportManager;

class BackToQuestionListener implements View.OnClickListener {
    AnswerDetailPresenter presenter;

    BackToQuestionListener(AnswerDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.answerPage.answer_info.question != null) {
            AccessReportManager.getBeaconReporter().reportCustomEvent(presenter.getDetailActivity().getPageName(), "back_to_question_detail");
            QuestionDetailActivity.start(presenter.getActivity(), presenter.answerPage.answer_info.question.question_id);
        }
    }
}
