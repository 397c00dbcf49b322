/*
 * Shares the detail page's current topic when the bottom action is tapped; taps before a topic has
 * loaded do nothing.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

class BottomActionClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;
    BottomActionClickListener(TopicDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.topic != null) {
            activity.shareController.shareTopic(activity.topic);
        }
    }
}
