/*
 * Runs on the UI thread to hand CacheLoadTask's channel data to its callback with result code 1
 * and type Add. MemberListCallback treats result code 1 as a cache load and merges the data rather
 * than replacing it.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberData;
import com.tencent.gamebible.core.base.RequestType;

class NotifyCallbackTask implements Runnable {

    final CacheLoadTask task;

    final ChannelMemberData data;

    NotifyCallbackTask(CacheLoadTask task, ChannelMemberData data) {
        this.task = task;
        this.data = data;
    }

    @Override
    public void run() {
        task.callback.onResult(1, RequestType.Add, data);
    }
}
