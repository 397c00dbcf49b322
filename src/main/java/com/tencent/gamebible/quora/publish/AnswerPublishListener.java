/*
 * Receives PublishManager callbacks for AnswerActivity and turns them into UI feedback. Progress
 * updates the loading text. Success shows a toast, closes the screen and, for a new answer, opens
 * its detail page. Failure shows a toast and hides the loading indicator, so the user can retry.
 */
package com.tencent.gamebible.quora.publish;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.quora.answerdetail.AnswerDetailActivity;

class AnswerPublishListener extends PublishListener.PublishListenerAdapter {

    final AnswerActivity activity;

    AnswerPublishListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublishProgress(PublishBean bundle, float percent) {
        // The float is concatenated as is; for example, 42.5f becomes "(42.5%)" and 42f becomes
        // "(42.0%)".
        activity.showLoading("请稍候(" + percent + "%)");
    }

    @Override
    public void onPublishSuccess(PublishBean bundle) {
        activity.showToast("你的回答已发布");
        activity.dismissLoading();
        activity.finish();
        // The detail page opens only for a new answer. An edit just closes the screen. Each link
        // to the returned answer id is null-checked, so a response without it skips navigation.
        if (activity.topicAnswerInfo == null &&
                bundle != null && bundle.topic != null &&
                bundle.topic.topicBase != null &&
                bundle.topic.topicBase.qaInfo != null &&
                bundle.topic.topicBase.qaInfo.answer != null) {
            long answerId = bundle.topic.topicBase.qaInfo.answer.answerId;
            AnswerDetailActivity.start(activity, answerId);
        }
    }

    @Override
    public void onPublishFailure(PublishBean bundle) {
        activity.showToast("回答失败,请重试");
        activity.dismissLoading();
    }

}
