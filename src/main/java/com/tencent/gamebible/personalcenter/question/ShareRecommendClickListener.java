/*
 * Handles a debounced tap on the drawer's recommended-channel row. It renders the page at the
 * activity's current pager position into a disk-cache file named after that position, showing a
 * loading indicator while it saves, and stores the path on the activity. When an image path
 * exists, a channel id is set and a question sits at that position, it opens the channel home with
 * the question id, image path, channel name and icon. It then reports a click event with the user
 * id, question id and channel id, whether or not the channel page opened.
 */
package com.tencent.gamebible.personalcenter.question;

import android.text.TextUtils;
import android.view.View;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.login.LoginManager;

import java.io.File;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.DiskCache;

class ShareRecommendClickListener extends DebouncedClickListener{

    final AnswerResultActivity activity;

    ShareRecommendClickListener(AnswerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null view here skips saving and leaves savedImagePath null, so the channel page is not
        // opened.
        activity.tempView = activity.adapter.getPositionView(activity.currentPosition);
        activity.showLoading();
        activity.savedImagePath = null;
        if(activity.tempView != null) {
            // The file name depends only on the position, so a later tap on the same page reuses
            // the same cache name.
            File destFile = DiskCache.getInstance(ComponentContext.getContext()).getFile("image" + activity.currentPosition, true);
            if(destFile != null) {
                // savedImagePath is cleared above and only assigned here. When rendering is skipped
                // it stays empty.
                activity.savedImagePath = BitmapUtils.saveViewToFile(activity.tempView, destFile.getAbsolutePath());
                ConditionalLog.verbose(AnswerResultActivity.TAG, "fileName>>>" + activity.savedImagePath);
            }else {
                ConditionalLog.verbose(AnswerResultActivity.TAG, "destFile>>>null");
            }
        }else {
            ConditionalLog.verbose(AnswerResultActivity.TAG, "tempView>>>null");
        }
        activity.dismissLoading();

        // All four conditions are required; if any fails, the tap only produces the report below.
        if(!TextUtils.isEmpty(activity.savedImagePath) && activity.channelId != 0L && !activity.questions.isEmpty() && activity.questions.get(activity.currentPosition) != null) {
            ChannelHomeActivity.startChannelFromAnswer(activity, activity.channelId, activity.questions.get(activity.currentPosition).iQuestionId, activity.savedImagePath, activity.channelName, activity.channelIcon, true);
        }
        // QA_Topic_ID is sent as an empty string when there is no question at the current
        // position.
        AccessReportManager.getBeaconReporter().reportCustomEventProps("QA", " QA_Recommend_channel_click",
                AccessReportManager.PropertiesBuilder.create()
                        .addString("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                        .addString("QA_Topic_ID", activity.questions.isEmpty() || activity.questions.get(activity.currentPosition) == null ? "" : String.valueOf(activity.questions.get(activity.currentPosition).iQuestionId))
                        .addString("channel_id", String.valueOf(activity.channelId))
                        .build()
        );
    }
}
