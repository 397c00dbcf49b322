/*
 * Shows the detail page's content once the comment list reports its first load, so the page stays
 * in its previous state until then.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.gamebible.channel.detail.modules.ChannelCommentsController;

/**
 * 刷新回调
 */
class RefreshCallback implements ChannelCommentsController.CommentsLoadListener {
    final TopicDetailActivity activity;
    RefreshCallback(TopicDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFirstLoad() {
        activity.showContent();
    }
}
