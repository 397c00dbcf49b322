/*
 * After a successful publish, takes the question id from the published topic and passes it to
 * QaFeedUpdater.incrementPraiseCount, which adds one to reviewNum on the first matching type 6
 * row. Only onPublishSuccess is overridden.
 */
package com.tencent.gamebible.quora.home;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener.PublishListenerAdapter;

import unnamed.ConditionalLog;

class PublishUpdateListener extends PublishListenerAdapter {
    final QaFeedUpdater owner;

    PublishUpdateListener(QaFeedUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
        ConditionalLog.debug(QaFeedUpdater.logTag, "fakePictureBean");
        // 发布成功后更新对应问题的计数
        if (null == bean || null == bean.topic || null == bean.topic.topicBase
                || null == bean.topic.topicBase.qaInfo || null == bean.topic.topicBase.qaInfo.question) {
            return;
        }

        long questionId = bean.topic.topicBase.qaInfo.question.id;

        // A published answer counts one more answer on its question's row.
        QaFeedUpdater.incrementPraiseCount(owner.feeds, owner.adapter, questionId);
    }

}
