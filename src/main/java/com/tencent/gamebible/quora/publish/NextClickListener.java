/*
 * Handles QuestionActivity's two-step action button. While the description layout is hidden, it
 * needs a non-blank title and then moves to the description step. Once that step is shown, it
 * publishes. Each transition is reported as a page event.
 */
package com.tencent.gamebible.quora.publish;

import android.text.TextUtils;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

class NextClickListener implements View.OnClickListener {
    final QuestionActivity activity;

    NextClickListener(QuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.vQuestionDesLayout.getVisibility() == View.GONE) {

            // The title is trimmed first, so a title of only spaces shows the "enter a title"
            // toast and the step does not advance.
            if (TextUtils.isEmpty(activity.vQuestionTitle.getText().toString().trim())) {
                DisplayUtils
                        .showToast("请输入标题");
            } else {
                activity.showDescriptionLayout();
                AccessReportManager.getBeaconReporter()
                        .reportPageEvent((NamedItem) activity, "faq_next");
            }
        } else {
            activity.publish();
            AccessReportManager.getBeaconReporter()
                    .reportPageEvent((NamedItem) activity, "faq_publish");
        }

    }
}
