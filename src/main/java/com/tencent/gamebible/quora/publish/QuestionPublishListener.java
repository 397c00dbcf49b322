/*
 * Receives PublishManager callbacks for QuestionActivity. Progress updates the loading text.
 * Success shows a toast and closes the screen, and for a new question it opens the question detail
 * page. Failure shows a toast and hides the loading indicator so the user can retry.
 */
package com.tencent.gamebible.quora.publish;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;

class QuestionPublishListener extends PublishListener.PublishListenerAdapter {

    final QuestionActivity activity;

    QuestionPublishListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublishProgress(PublishBean bundle, float percent) {
        activity.showLoading("请稍候(" + percent + "%)");
    }

    @Override
    public void onPublishSuccess(PublishBean bundle) {
        activity.showToast("你的提问已发布");
        activity.dismissLoading();
        activity.finish();
        // Navigation happens only for a new question. Every link down to the returned question is
        // null-checked, so a response without it just closes the screen.
        if (activity.topicQuestionInfo == null && bundle != null && bundle.topic != null
                && bundle.topic.topicBase != null && bundle.topic.topicBase.qaInfo != null
                && bundle.topic.topicBase.qaInfo.question != null) {
            long id = bundle.topic.topicBase.qaInfo.question.id;
            QuestionDetailActivity.start(activity, id);
        }
    }

    @Override
    public void onPublishFailure(PublishBean bundle) {
        activity.showToast("提问失败，请重试");
        activity.dismissLoading();
    }

}
