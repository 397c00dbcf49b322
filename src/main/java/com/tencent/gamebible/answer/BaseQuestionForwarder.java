/*
 * Turns a choice-list click into the question view's own onChoiceClick, adding the question that
 * view currently holds so the handler knows which question was answered.
 */
package com.tencent.gamebible.answer;

class BaseQuestionForwarder implements ChoiceListView.OnChoiceClickListener{
    final BaseQuestionView questionView;

    BaseQuestionForwarder(BaseQuestionView questionView) {
        this.questionView = questionView;
    }

    @Override
    public void onChoiceClick(ChoiceListView listView, Question.Choice choice) {
        questionView.onChoiceClick(listView, questionView.question, choice);

    }
}
