/*
 * One-shot entry animation for the first question: fades in the picture and text and slides the
 * choices up from below.
 */
package com.tencent.gamebible.answer;

import android.view.View;

class QuestionLayoutListener implements View.OnLayoutChangeListener{
    final QuestionView questionView;

    QuestionLayoutListener(QuestionView questionView) {
        this.questionView = questionView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero width means the choices are not laid out yet, so the listener waits for a later
        // pass. Removing itself makes the animation run only once.
        if (questionView.choiceView.getWidth() != 0) {
            questionView.choiceView.removeOnLayoutChangeListener(this);

            questionView.question_thumb.setAlpha(0);
            questionView.questionContent.setAlpha(0);

            questionView.questionContent.animate().alpha(1).setDuration(300).setStartDelay(1).start();
            questionView.question_thumb.animate().alpha(1).setDuration(300).setStartDelay(1).start();


            // Shifts the choices down by their own height and then slides them back. With y 800
            // and height 400, they jump to 1200 and animate back to 800 over 300 ms.
            questionView.choiceView.setY(questionView.choiceView.getY()+questionView.choiceView.getHeight());
            questionView.choiceView.animate().yBy(-questionView.choiceView.getHeight()).setDuration(300).start();
        }
    }

    }
