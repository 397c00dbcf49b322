/*
 * Handles taps inside MyPunchView by view id. The entry opens the topic's jump URL with a jump
 * extra of source 1, the avatar opens the author's personal center, and the punch button starts
 * the punch flow. Each branch does nothing when the data it needs is missing.
 */
package com.tencent.gamebible.channel.home;

import android.app.Activity;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import unnamed.ChannelJumper;

class MyPunchClickListener implements View.OnClickListener {
    final MyPunchView punchView;

    MyPunchClickListener(MyPunchView punchView) {
        this.punchView = punchView;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.om:
                if (punchView.topic != null) {
                    ChannelJumper.TopicJumpExtra topicExtra2 = new ChannelJumper.TopicJumpExtra();
                    topicExtra2.topic = punchView.topic;
                    topicExtra2.source = 1;
                    // No jump happens without topicExtra, since the URL comes from it.
                    if (punchView.topic != null && punchView.topic.topicExtra != null) {
                        JumpManager.getInstance().jump(punchView.getContext(), punchView.topic.topicExtra.jumpUrl, topicExtra2);
                    }
                }
                break;
            case R.id.a5o:
                if (punchView.topic != null && punchView.topic.topicBase != null && punchView.topic.topicBase.user != null) {
                    PersonalCenterActivity.start(punchView.getContext(), punchView.topic.topicBase.user.userId);
                }
                break;
            case R.id.a7k:
                if (punchView.channelInfo != null) {
                    if (punchView.punchTopicData == null) {
                        // Created once and stored on the view for reuse. The view's context must
                        // be an Activity for this cast.
                        punchView.punchTopicData = new PunchCardHelper((Activity) punchView.getContext(), punchView.channelInfo);
                    }
                    // A regular punch channel opens the dialog and a one-key punch channel submits
                    // from the tapped view. Other content types do nothing.
                    if (punchView.channelInfo.contentType == ChannelInfo.CONTENT_TYPE_PUNCH) {
                        punchView.punchTopicData.showPunchCardDialog(null);
                    } else if (punchView.channelInfo.contentType == ChannelInfo.CONTENT_TYPE_ONEKEY_PUNCH) {
                        punchView.punchTopicData.showPunchView(v, null);
                    }
                }
                break;
            default:
        }
    }
}
