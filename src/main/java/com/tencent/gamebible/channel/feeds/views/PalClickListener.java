/*
 * Handles taps in a TopicPalView: two ids open the user's personal center, the add-friend id shows
 * a CopyIdDialog for the bound topic and logs an event, and the medal id opens the user's medal
 * page and logs another event.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.medal.MyMedalActivity;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class PalClickListener implements View.OnClickListener {

    final TopicPalView palView;

    PalClickListener(TopicPalView view) {
        this.palView = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zk:
            case R.id.zl:
            if (palView.topic != null) {
                // jump to this user info
                PersonalCenterActivity.start(palView.getContext(), palView.topic.topicBase.user.userId);
            }
            break;
            case R.id.aka:
                if (palView.topic != null) {
                    // The dialog is created on first use and cached in the view's helper field, so
                    // later taps reuse one instance.
                    if (palView.helper == null) {
                        palView.helper = new CopyIdDialog(palView.getContext());
                    }
                    // bindTopic runs before show so the reused dialog displays this topic's
                    // account rather than the previous one.
                    palView.helper.bindTopic(palView.topic);
                    palView.helper.show();
                    // The add-friend event needs the topic base and channel for its feed_id and
                    // channel_id, so it is skipped when either is missing; the dialog is shown
                    // regardless.
                    if (null != palView.topic.topicBase && null != palView.topic.topicExtra && null != palView.topic.topicExtra.pindao) {
                        FeedReporter.reportContextEvent(palView.getContext(), "friend_channel_add_friend", new FeedReporter.ReportParams()
                                .addParam("feed_id", String.valueOf(palView.topic.topicBase.topicId))
                                .addParam("channel_id", String.valueOf(palView.topic.topicExtra.pindao.pindaoId))
                                .addParam("account", String.valueOf(LoginManager.getInstance().getCurrentUserId())).getParams());
                    }
                }
                break;
            case R.id.ak4://medal
                if(palView.topic!=null){
                    MyMedalActivity.start(palView.getContext(),palView.topic.topicBase.user.userId);
                    // Same medal event as in HeadViewClickListener, logged only when both the
                    // channel and the medal summary are present.
                    if(palView.topic.topicExtra.pindao != null && palView.topic.topicExtra.userMedalBriefInfo != null){
                        FeedReporter.reportContextEvent(palView.getContext(), "channel_feed_admire_medal",new FeedReporter.ReportParams()
                                .addParam("channel_id",String.valueOf(palView.topic.topicExtra.pindao.pindaoId))
                                .addParam("self_account_id",String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                                .addParam("feed_id", String.valueOf(palView.topic.topicBase.topicId))
                                .addParam("admire_account_id", String.valueOf(palView.topic.topicBase.user.getUserId()))
                                .addParam("medal_id", String.valueOf(palView.topic.topicExtra.userMedalBriefInfo.medalId)).getParams());
                    }
                }
                break;
        }
    }
}
