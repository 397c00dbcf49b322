/*
 * Background task that saves a single member record into that channel's member cache table. Unlike
 * AddMembersTask, it writes the record without renumbering __order__ across a list.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberInfo;

import unnamed.DatabaseUpdates;

class SaveMemberInfoTask implements java.lang.Runnable {

    final ChannelMemberRequester loader;

    final long channelId;

    final ChannelMemberInfo member;

    SaveMemberInfoTask(ChannelMemberRequester loader, long channelId, ChannelMemberInfo member) {
        this.loader = loader;
        this.channelId = channelId;
        this.member = member;
    }

    @Override
    public void run() {
        DatabaseUpdates<ChannelMemberInfo> memberUpdates = loader.getCachedMemberInfo(channelId);
        memberUpdates.save(member);
    }
}
