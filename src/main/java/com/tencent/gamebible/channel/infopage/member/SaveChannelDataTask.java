/*
 * Background task queued by saveChannelData. It saves one channel summary into the cache table
 * tied to the logged-in user, where CacheLoadTask later looks it up by channel id.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberData;

import unnamed.DatabaseUpdates;

class SaveChannelDataTask implements Runnable {

    final ChannelMemberData data;

    final ChannelMemberRequester loader;

    SaveChannelDataTask(ChannelMemberRequester loader, ChannelMemberData data) {
        this.loader = loader;
        this.data = data;
    }

    @Override
    public void run() {
        DatabaseUpdates<ChannelMemberData> channelUpdates = loader.getCachedMemberData();
        channelUpdates.save(data);
    }
}
