/*
 * Opens ViewImageActivity2 for the topic given at construction, passing the host view's page id
 * and the tapped view; taps that InputMethodUtils flags as fast repeats are ignored.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.pictext.ViewImageActivity2;

class PictextClickListener implements View.OnClickListener {

    final TopicPictextView view;

    /**
     * Final, so showing another topic needs a new listener.
     */
    final Topic topic;

    PictextClickListener(TopicPictextView view, Topic topic) {
        this.view = view;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        if (InputMethodUtils.isFastDoubleClick()) {
            return;
        }
        ViewImageActivity2.start(view.getContext(), topic, view.getPageId(), v);
    }

}
