/*
 * Question display that walks through a list in order. setQuestionList stores a copy, and each
 * showNext shows the next index. Choice clicks are passed, with the current question, to the
 * answered listener. The first question shown attaches QuestionLayoutListener for the entry
 * animation.
 */
package com.tencent.gamebible.answer;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class QuestionView extends BaseQuestionView implements QuestionNavigator

{
    public interface QuestionAnsweredListener {
        void onAnswered(QuestionView questionView, ChoiceListView listView, Question question, Question.Choice choice);
    }

    private QuestionAnsweredListener callBack;
    private ArrayList<Question> questions;

    /**
     * Index of the next question to show.
     */
    private int currentIndex = 0;

    public QuestionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public QuestionView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Must be called before showNext. questions is null before this call and again after release,
     * and showQuestion then throws.
     */
    public void setQuestionList(List<Question> questionList) {
        questions = new ArrayList<Question>(questionList);
    }

    @Override
    public void showNext() {
        // Post-increment means the first call shows index 0 and the second shows index 1.
        showQuestion(currentIndex++);
    }

    public void showQuestion(final int index) {
        // Out-of-range indexes do nothing, so calling past the last question leaves the last one
        // on screen.
        if (index >= 0 && index < questions.size()) {
            Question question = questions.get(index);
            setQuestion(question);
            // The flag stops another layout listener being added for later questions.
            if (firstLayout) {
                firstLayout = false;
                choiceView.addOnLayoutChangeListener(new QuestionLayoutListener(this));
            }
        }
    }


    @Override
    public void release() {
        if (questions != null) {
            questions.clear();
        }
        questions = null;
    }

    boolean firstLayout = true;

    @Override
    protected void onChoiceClick(ChoiceListView choiceListView, Question question, Question.Choice choice) {
        // With no listener set, answers are dropped.
        if (callBack != null) {
            callBack.onAnswered(this, choiceListView, question, choice);
        }
    }


    public void setCallBack(QuestionAnsweredListener callBack) {
        this.callBack = callBack;
    }


}
