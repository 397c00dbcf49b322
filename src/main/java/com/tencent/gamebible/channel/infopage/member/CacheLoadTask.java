/*
 * Background task that rebuilds a channel's member page from the local cache. It reads every
 * cached member row for the channel and looks up the cached channel summary by channel id. It then
 * groups the members into sections with the requester's grouping logic. The result is posted to
 * the UI thread so the caller's callback receives it there.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberData;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberInfo;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberSection;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.List;

import unnamed.DatabaseUpdates;
import unnamed.Selector;

class CacheLoadTask implements Runnable {

    final long channelId;

    final ChannelMemberRequester loader;

    final ActivityRequestCallback callback;

    CacheLoadTask(ChannelMemberRequester loader, long channelId, ActivityRequestCallback callback) {
        this.loader = loader;
        this.channelId = channelId;
        this.callback = callback;
    }

    @Override
    public void run() {
        Selector orderBy = Selector.create();
        orderBy.limit(ChannelMemberRequester.PAGE_SIZE);
        orderBy.orderBy("__order__");
        DatabaseUpdates<ChannelMemberInfo> updates = loader.getCachedMemberInfo(channelId);
        List<ChannelMemberInfo> memberList = updates.findAll();

        DatabaseUpdates<ChannelMemberData> dbUpdates = loader.getCachedMemberData();
        ChannelMemberData channelData = dbUpdates.findById(channelId);
        // With no cached summary, an empty ChannelMemberData is used instead, so the callback
        // still receives an object that carries the grouped sections.
        if (null == channelData) {
            channelData = new ChannelMemberData();
        }

        // An empty cache yields an empty section list rather than null, provided findAll returns a
        // list.
        List<ChannelMemberSection> sessionList = loader.groupMembersBySection(memberList);
        channelData.sectionList = sessionList;

        if (null != callback && null != channelData) {
            // Callbacks update views, so delivery goes through NotifyCallbackTask on the UI
            // thread; a null callback skips delivery entirely.
            ThreadPool.runOnUiThread(new NotifyCallbackTask(this, channelData));
        }
    }
}
