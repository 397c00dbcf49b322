/*
 * Runnable that opens the share screen for a wrong question from the channel home activity.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.personalcenter.question.ShareWrongQuestionActivity;

class ShareWrongQuestionRunnable implements Runnable
{
    final ChannelHomeActivity activity;

    ShareWrongQuestionRunnable(ChannelHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // All of these arguments are read from the activity when run executes, not when the
        // runnable is created.
        ShareWrongQuestionActivity.launch(activity, activity.imageUrl, activity.channelName, activity.channelIcon, activity.channelId, activity.questionId);
    }
}
