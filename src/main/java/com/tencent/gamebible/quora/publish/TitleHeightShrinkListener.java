/*
 * Animator update listener used by showDescriptionLayout. On each frame, it copies the animator's
 * current int value into the title view's layout height and reapplies the params, so that the
 * title shrinks toward 80dp.
 */
package com.tencent.gamebible.quora.publish;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class TitleHeightShrinkListener implements ValueAnimator.AnimatorUpdateListener {
    final QuestionActivity activity;

    TitleHeightShrinkListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = activity.vQuestionTitle.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        activity.vQuestionTitle.setLayoutParams(params);
    }
}
