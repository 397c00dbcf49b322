/*
 * Keeps AnswerResultActivity in step with the centered page of its recommendation pager. Each page
 * change stores the old and new positions on the activity and forwards the new one to the guide
 * page listener and to the adapter's selection. It then copies that question's channel name, icon
 * and id into the drawer views and into the channel fields that ShareRecommendClickListener later
 * reads. Finally it reports an exposure event carrying the user id and the question id.
 */
package com.tencent.gamebible.personalcenter.question;

import android.text.TextUtils;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

class PageChangeListener implements RecyclerViewPager.OnPageChangedListener{

    final AnswerResultActivity activity;

    PageChangeListener(AnswerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int oldPosition, int newPosition) {
        activity.previousPosition = oldPosition;
        activity.currentPosition = newPosition;
        if(activity.guidePageController != null){
            activity.guidePageController.onPageSelected(newPosition);
        }
        if(activity.adapter != null) {
            activity.adapter.setSelectedPosition(newPosition);
        }
        if(activity.channelNameView != null && activity.questions != null && !activity.questions.isEmpty()){
            activity.channelNameView.setText(activity.questions.get(newPosition).sPindaoName);
            activity.channelIconView.setImageUrl(activity.questions.get(newPosition).sPindaoIcon);
            // The channel id arrives as a string and must parse as a long, since a zero id later
            // blocks opening the channel page.
            activity.channelId = Long.parseLong(activity.questions.get(newPosition).sPindaoId);
            activity.channelName = activity.questions.get(newPosition).sPindaoName;
            activity.channelIcon = activity.questions.get(newPosition).sPindaoIcon;
            // The channel row is shown only when both the name and the icon are non-empty; if
            // either is empty the row is hidden.
            if(!TextUtils.isEmpty(activity.channelName) && !TextUtils.isEmpty(activity.channelIcon)) {
                activity.channelLayout.setVisibility(View.VISIBLE);
            } else {
                activity.channelLayout.setVisibility(View.GONE);
            }
        }
        // The question id is read at currentPosition, which was set to newPosition at the start of
        // this method.
        AccessReportManager.getBeaconReporter().reportCustomEventProps("QA", "QA_Wrong_Answer_page_exposure",
                AccessReportManager.PropertiesBuilder.create()
                        .addString("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                        .addString("question_id", String.valueOf(activity.questions.get(activity.currentPosition).iQuestionId))
                        .build()
        );
        ConditionalLog.debug(AnswerResultActivity.TAG, "oldPosition:" + oldPosition + " newPosition:" + newPosition);
    }
}
