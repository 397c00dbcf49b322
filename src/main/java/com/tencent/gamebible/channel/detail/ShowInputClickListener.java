/*
 * On tap, asks the page's content controller to load the topic again through loadTopic(true).
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;

class ShowInputClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;
    ShowInputClickListener(TopicDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.contentController.loadTopic(true);
    }
}
