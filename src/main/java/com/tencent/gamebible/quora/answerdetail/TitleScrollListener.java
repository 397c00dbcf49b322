/*
 * Switches the title bar between the question title and a fixed label as the top of the list comes
 * into or leaves view, changing the title color to match. Scroll events reach the base logic only
 * after the answer page has loaded, because the visible case reads answerPage.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.quora.HeaderVisibilityListener;

class TitleScrollListener extends HeaderVisibilityListener {
    AnswerDetailActivity activity;

    TitleScrollListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopVisibilityChanged(boolean visible) {
        if (visible) {
            activity.setActionBarTitle(activity.loader.answerPage.answer_info.question.title);
            activity.getTitleBar().getTitleView().setTextColor(activity.getResources().getColor(R.color.n));
        } else {
            activity.setActionBarTitle("答案详情");
            activity.getTitleBar().getTitleView().setTextColor(activity.getResources().getColor(R.color.l));
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (activity.loader.answerPage != null) {
            super.onScrolled(view, dx, dy);
        }
    }
}
