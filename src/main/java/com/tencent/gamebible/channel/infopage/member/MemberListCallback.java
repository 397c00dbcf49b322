/*
 * Applies member-list results to ChannelMembersActivity's fields and views. Successful cache and
 * network results share one path that sets the title count and nextIndex, and stores or merges the
 * data. That path then pushes the data to the adapter and resets the list's refresh and load-more
 * indicators. Errors show a toast, and only list-request errors reset the indicators.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberData;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class MemberListCallback extends ActivityRequestCallback<ChannelMemberData> {

    final ChannelMembersActivity activity;

    MemberListCallback(ChannelMembersActivity activity, Finishable finishable) {
        super(finishable);

        this.activity = activity;
    }

    @Override
    protected void handleResult(int resultCode, RequestType type, ChannelMemberData data, Object... cookies) {
        handleMemberList(resultCode, type, data, cookies);
    }

    protected void handleMemberList(int resultCode, RequestType type, ChannelMemberData data, Object... cookies) {
        switch (resultCode) {
        case 1: {
            // Result code 1 comes from the cache load in NotifyCallbackTask. It resets paging,
            // then deliberately falls through to the shared list handling.
            activity.nextIndex = 0;
            // 继续执行下面的分支
        }

        case 1206: {
            if (null != data) {
                // A zero or negative count keeps the title from the intent's count.
                if (data.channelUserCount > 0) {
                    activity.setTitleCount(data.channelUserCount);
                }

                activity.nextIndex = data.nextIndex;
            }

            // Refresh results replace channelData. All other types, including the cache result
            // posted as Add, merge into the held data, which is created empty first if needed.
            if (RequestType.Refresh == type) {
                activity.channelData = data;
            } else {
                if (null == activity.channelData) activity.channelData = new ChannelMemberData();

                activity.requester.mergeChannelData(activity.channelData, data);
            }

            activity.adapter.setMemberData(activity.channelData);
            activity.adapter.notifyDataSetChanged();

            activity.listView.setRefreshComplete(true);
            // Load-more stays enabled unless nextIndex is -1.
            activity.listView.setLoadMoreComplete(true, activity.nextIndex != -1);
            break;
        }
        }
    }

    @Override
    protected void handleError(int resultCode, RequestType type, int errorCode, String errorMessage, Object... cookies) {
        activity.showToast(errorMessage);

        // Only member-list failures reset the refresh and load-more indicators, leaving load-more
        // enabled for a retry.
        if (resultCode == 1206) {
            activity.listView.setRefreshComplete(false);
            activity.listView.setLoadMoreComplete(false, true);
        }
    }
}
