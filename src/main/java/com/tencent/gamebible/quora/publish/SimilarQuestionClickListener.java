/*
 * Opens the detail page of a suggested similar question when its row is tapped, then reports the
 * tap with the question id. The question info is read from tag key 1 of the clicked view, so the
 * adapter must set that tag before any click arrives.
 */
package com.tencent.gamebible.quora.publish;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.jce.GameBible.TSearchQuestionInfo;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;

import unnamed.AccessReportManager;
import unnamed.Logger2;

class SimilarQuestionClickListener implements View.OnClickListener {

    final QuestionActivity.SearchSuggestAdapter holder;
    final ViewGroup container;

    SimilarQuestionClickListener(QuestionActivity.SearchSuggestAdapter holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        TSearchQuestionInfo info = (TSearchQuestionInfo) ViewTagUtils.getTag(v, 1);
        Logger2.log("suggest question clicked, SearchQuestionInfo:", info);
        QuestionDetailActivity.start(container.getContext(), info.question_id);
        // The container's context is cast to QuestionActivity, so the container must sit inside
        // that activity or this line throws ClassCastException.
        AccessReportManager.getBeaconReporter().reportPageEventProps((QuestionActivity) container.getContext(), "similar_faq_click", AccessReportManager.PropertiesBuilder.create()
                .addLong("question_id", info.question_id).build());
    }

}
