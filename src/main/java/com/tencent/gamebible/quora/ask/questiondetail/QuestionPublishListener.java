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
        // Only type 9 publishes that carry feed, answer and author are handled; any missing piece
        // drops the event.
        if(pubBean == null || pubBean.topic == null || pubBean.topic.feed == null || pubBean.topic.feed.quoraInfo == null ||
                pubBean.topic.feed.quoraInfo.answer == null || pubBean.topic.feed.author == null || pubBean.type != 9) return;
        // Builds a local list item from the published answer so it appears without a reload, with
        // no praise and no highlight.
        final QuoraUserData item = new QuoraUserData();
        item.status = 0;
        item.count = 0;
        item.isHighlight = false;
        item.userId = pubBean.topic.feed.quoraInfo.answer.id;
        item.text = pubBean.topic.feed.quoraInfo.answer.content;
        item.imageUrl = pubBean.topic.feed.quoraInfo.answer.imageUrl;
        item.userInfo = new TUserInfo();
        item.userInfo.uid = pubBean.topic.feed.author.userId;
        item.userInfo.user_name = pubBean.topic.feed.author.nickName;
        item.userInfo.face = pubBean.topic.feed.author.userIcon;
        // After publishing here, the question detail is marked editable before the bottom bar is
        // refreshed.
        if(activity.answerInfo != null)
            activity.answerInfo.isEditable = true;
        // The list change is posted to the UI thread.
        ThreadPool.runOnUiThread(new AddAnswerTask(this, item));
    }

    @Override
    public void onPublishFailure(PublishBean pubBean) {

    }

    @Override
    public void onPublishCancelled(PublishBean pubBean) {

    }
}
