/*
 * Once the profile header reports that its info has loaded, this registers three data sources on
 * the personal center activity: the followed-games controller, the channel controller and the
 * post-list fragment. It does this only on the first load, so later header reloads leave the
 * registered sources as they are.
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.gamebible.personalcenter.channel.otherchannel.OtherChannelController;
import com.tencent.gamebible.personalcenter.label.OtherPersonalFollowGameViewController;
import com.tencent.gamebible.personalcenter.post.PersonalPostListFragment;

class HeadInitCallback implements PersonalInfoHeadViewController.InfoLoadedListener {
    final PersonalCenterActivity activity;

    HeadInitCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoLoaded() {
        if (activity.isFirstLoad) {
            //个人页添加关注游戏LifecycleListener
            activity.addDataSource(new OtherPersonalFollowGameViewController(activity.userId));
            activity.addDataSource(new OtherChannelController(activity.userId));
            // The post list gets the activity's header layout and list view, so its items live in
            // the same list below the header.
            activity.addDataSource(new PersonalPostListFragment(activity.userId, activity.headerLayout, activity.getListView(), 1));


            // Clearing the flag after registering keeps a second onInfoLoaded call from adding a
            // duplicate of each data source.
            activity.isFirstLoad = false;
        }
    }
}
