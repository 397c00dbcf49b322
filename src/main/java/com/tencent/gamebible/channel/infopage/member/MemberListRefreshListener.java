/*
 * Connects the list's pull gestures to the activity. A release reloads the first page through
 * reloadMembers, and a reset requests the next page from the activity's nextIndex using the
 * current filter.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

import unnamed.ConditionalLog;
import unnamed.PullToRefreshEventListener;

class MemberListRefreshListener implements PullToRefreshEventListener {
    final ChannelMembersActivity activity;

    MemberListRefreshListener(ChannelMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullRelease(BasePullToRefresh refresh) {
        activity.reloadMembers();
    }

    @Override
    public void onPullReset(BasePullToRefresh refresh) {
        ConditionalLog.debug("jordan", "onPullUpToRefresh index:" + activity.nextIndex);
        // At nextIndex -1 the last page has been reached, so no request is sent and load-more is
        // marked finished with no more pages.
        if (activity.nextIndex != -1) {
            activity.requester.loadMoreMemberList(activity.channelId, activity.nextIndex, activity.filterType, activity.callback);
        } else {
            activity.listView.setLoadMoreComplete(true, false);
        }
    }
}
