/*
 * Handles taps on the copy button of a CopyIdDialog: it asks the dialog to copy the account name
 * and open the matching app, then logs a feed event built from the dialog's bound topic.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.login.LoginManager;

class CopyIdClickListener implements View.OnClickListener {

    final CopyIdDialog dialog;

    CopyIdClickListener(CopyIdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.t2:
                dialog.copyIdAndOpen();
                // The event is sent only when the topic, its base, its extra data and its channel
                // are all present; copyIdAndOpen runs first either way and may already have
                // dismissed the dialog.
                if(null!=dialog.topic && null!=dialog.topic.topicBase && null!=dialog.topic.topicExtra && null!=dialog.topic.topicExtra.pindao){
                    FeedReporter.reportContextEvent(dialog.context, "friend_channel_copy_id",new FeedReporter.ReportParams()
                            .addParam("feed_id",String.valueOf(dialog.topic.topicBase.topicId))
                            .addParam("channel_id",String.valueOf(dialog.topic.topicExtra.pindao.pindaoId))
                            .addParam("account", String.valueOf(LoginManager.getInstance().getCurrentUserId())).getParams());
                }
            default:
                break;
        }
    }
}
