/*
 * Routes taps inside a TopicHeadView to the author's personal center, to the author's medal page
 * with an analytics event, or to the topic menu, reading the topic the head view currently holds.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.medal.MyMedalActivity;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class HeadViewClickListener implements View.OnClickListener {

    final TopicHeadView headView;

    HeadViewClickListener(TopicHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that InputMethodUtils reports as a fast repeat, so one double tap does not
        // open the same screen twice.
        if (InputMethodUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // Both ids lead to the author's personal center; nothing happens before a topic is
            // bound.
            case R.id.a5o:
            case R.id.a5p:
                if (headView.topic != null) {
                    // jump to personal center activity
                    PersonalCenterActivity.start(headView.getContext(), headView.topic.topicBase.user.userId);
                }
                break;
            case R.id.a7j:
                if(headView.topic!=null){
                    MyMedalActivity.start(headView.getContext(),headView.topic.topicBase.user.userId);
                    // The medal event is logged only when both the channel and the medal summary
                    // exist, because ids from both go into its parameters.
                    if(headView.topic.topicExtra.pindao != null && headView.topic.topicExtra.userMedalBriefInfo != null){
                        FeedReporter.reportContextEvent(headView.getContext(), "channel_feed_admire_medal",new FeedReporter.ReportParams()
                                .addParam("channel_id",String.valueOf(headView.topic.topicExtra.pindao.pindaoId))
                                .addParam("self_account_id",String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                                .addParam("feed_id", String.valueOf(headView.topic.topicBase.topicId))
                                .addParam("admire_account_id", String.valueOf(headView.topic.topicBase.user.getUserId()))
                                .addParam("medal_id", String.valueOf(headView.topic.topicExtra.userMedalBriefInfo.medalId)).getParams());
                    }
                }
                break;
            case R.id.ajw:
                // Opens the menu through the head view's topicHelper for the currently bound
                // topic.
                headView.topicHelper.showMenu(headView.topic);
                break;
        }

    }
}
