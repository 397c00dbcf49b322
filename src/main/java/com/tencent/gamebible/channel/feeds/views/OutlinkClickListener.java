/*
 * Opens the outlink URL of the topic bound to a TopicOutlinkView in WebViewActivity when the view
 * is tapped, ignoring fast repeat taps.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.global.bean.topic.TopicOutlink;
import com.tencent.gamebible.webview.WebViewActivity;

import unnamed.ConditionalLog;

class OutlinkClickListener implements View.OnClickListener {

    final TopicOutlinkView view;

    OutlinkClickListener(TopicOutlinkView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (InputMethodUtils.isFastDoubleClick()) {
            return;
        }
        if (view.topic != null && view.topic.topicBase != null) {
            TopicOutlink outlink = view.topic.topicBase.outlink;
            // A topic without an outlink makes the tap do nothing; the URL is logged at error
            // level before launching.
            if (outlink != null) {
                ConditionalLog.error(TopicOutlinkView.TAG, "jumpUrl:" + outlink.url);
                WebViewActivity.launch(view.getContext(), outlink.url);
            }
        }
    }

}
