/*
 * Receives the topic from the content controller and sets the page up from it. The detail type,
 * comment module and video are prepared only when the topic has a topicBase.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.channel.detail.modules.ChannelDetailBaseContentController;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * 话题内容加载回调
 */
class TopicContentCallback implements ChannelDetailBaseContentController.ContentListener {
    final TopicDetailActivity activity;
    TopicContentCallback(TopicDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTopicReady(Topic topic) {
        // The field is set even to null, so a later onError still shows the error page rather than
        // a toast.
        activity.topic = topic;
        if(activity.topic!=null&&activity.topic.topicBase!=null){
            activity.detailType = activity.topic.topicBase.type;
            activity.initCommentModule();
            activity.setupVideo();
        }
    }

    /**
     * 尚无内容时展示错误页，否则只提示
     */
    @Override
    public void onError(int code, String msg) {
        if (activity.topic == null) {
            activity.showError(msg);
        } else {
            DisplayUtils.showToast(msg);
        }
    }
}
