/*
 * Opens the personal center for the user captured at construction when the view is clicked,
 * passing that user's uid and the task view's context.
 */
package com.tencent.gamebible.channel.pk;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class UserProfileClickListener implements View.OnClickListener {
    final PKTaskView taskView;
    final TBriefUserInfo userInfo;

    UserProfileClickListener(final PKTaskView taskView, final TBriefUserInfo userInfo) {
        this.taskView = taskView;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(final View v) {
        PersonalCenterActivity.start(this.taskView.getContext(), this.userInfo.uid);
    }
}
