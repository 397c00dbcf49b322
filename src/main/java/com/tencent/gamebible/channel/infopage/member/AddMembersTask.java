/*
 * Background task that numbers a channel's fetched members by their list position and writes them
 * all into that channel's member cache table.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberInfo;

import java.util.List;

import unnamed.DatabaseUpdates;

class AddMembersTask implements java.lang.Runnable {

    final ChannelMemberRequester loader;

    final long channelId;

    final List members;

    AddMembersTask(ChannelMemberRequester loader, long channelId, List members) {
        this.loader = loader;
        this.channelId = channelId;
        this.members = members;
    }

    @Override
    public void run() {
        DatabaseUpdates<ChannelMemberInfo> memberUpdates = loader.getCachedMemberInfo(channelId);
        List objectList = null;

        // A null list writes nothing. Otherwise assignMemberOrder stamps each OrderedRecord
        // element with its index, so the saved rows keep the order the server sent.
        if (null != members) {
            objectList = loader.assignMemberOrder(members);

            memberUpdates.saveAll(objectList);
        }
    }
}
