/*
 * Publish listener used by QuestionDetailActivity that acts only on a successful publish. It
 * builds a QuoraUserData for the new answer and posts AddAnswerTask to the UI thread. The other
 * callbacks do nothing.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

import unnamed.QuoraUserData;

class QuestionPublishListener implements PublishListener {
    final QuestionDetailActivity activity;
    QuestionPublishListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublishStart(PublishBean pubBean) {

    }

    @Override
    public void onPublishProgress(PublishBean pubBean, float percentage) {

    }

    @Override
    public void onPublishSuccess(PublishBean pubBean) {
        // The event is dropped if any link on the path to the answer or the user is null, or if
        // the type is anything but 9.
        if(pubBean == null || pubBean.topic == null || pubBean.topic.topicBase == null || pubBean.topic.topicBase.qaInfo == null ||
                pubBean.topic.topicBase.qaInfo.answer == null || pubBean.topic.topicBase.user == null || pubBean.type != 9) return;
        // Starting values match bind: status 0 shows no badge, count 0 shows 赞, and not
        // highlighted leaves the answer open to praise.
        final QuoraUserData item = new QuoraUserData();
        item.status = 0;
        item.count = 0;
        item.isHighlight = false;
        // The answer id goes into userId, which bind and PraiseClickListener use as the id for
        // tags and praise.
        item.userId = pubBean.topic.topicBase.qaInfo.answer.answerId;
        item.text = pubBean.topic.topicBase.qaInfo.answer.content;
        item.imageUrl = pubBean.topic.topicBase.qaInfo.answer.summary;
        item.userInfo = new TUserInfo();
        item.userInfo.uid = pubBean.topic.topicBase.user.userId;
        item.userInfo.user_name = pubBean.topic.topicBase.user.nickName;
        item.userInfo.face = pubBean.topic.topicBase.user.userIcon;
        // Set before the task is posted, so its refreshBottomView call binds the bar with editable
        // true.
        if(activity.answerInfo != null)
            activity.answerInfo.isEditable = true;
        // The adapter and view changes run in AddAnswerTask on the UI thread.
        ThreadPool.runOnUiThread(new AddAnswerTask(this, item));
    }

    @Override
    public void onPublishFailure(PublishBean pubBean) {

    }

    @Override
    public void onPublishCancelled(PublishBean pubBean) {

    }
}
