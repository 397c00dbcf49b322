/*
 * Checks the text typed in the recommendation dialog and sends it as the channel's daily item for
 * this topic.
 */
package com.tencent.gamebible.channel.feed;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;

class RecommendInputListener implements InputDialog.InputConfirmListener {
    final FeedTopicActions menu;
    final Topic topic;
    final InputDialog dialog;

    RecommendInputListener(FeedTopicActions menu, Topic topic, InputDialog dialog) {
        this.menu = menu;
        this.topic = topic;
        this.dialog = dialog;
    }

    @Override
    public void onInputConfirmed(View view, String input) {
        // Empty input only shows a prompt toast and leaves the dialog open so the user can try
        // again.
        if (TextUtils.isEmpty(input)) {
            menu.showToast(menu.context, "请输入推荐语");
        } else {
            menu.showProgress(null);
            // The dialog stays open so RecommendRequestCallback can close it after success;
            // topicExtra.pindao must be non-null here.
            menu.topicService.publishPindaoDaily(topic.topicBase.topicId, topic.topicExtra.pindao.pindaoId, input, true, new RecommendRequestCallback(this, null));
        }
    }
}
