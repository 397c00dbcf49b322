/*
 * Background task, queued by PKDetailRequest.checkGuideShown, that decides whether the
 * channel-owner tips must be fetched. It reads a per-user, per-channel timestamp from preferences.
 * PKDetailRequest writes that timestamp when a 5255 tips response arrives with a non-zero channel
 * id.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.LoginManager;

import unnamed.PreferenceHelper;

class GuideShowTask implements Runnable {
    final PKDetailRequest outer;
    final long channelId;
    final ActivityRequestCallback callback;

    GuideShowTask(PKDetailRequest outer, long channelId, ActivityRequestCallback callback) {
        this.outer = outer;
        this.channelId = channelId;
        this.callback = callback;
    }

    @Override
    public void run() {
        long uid = LoginManager.getInstance().getCurrentUserId();
        String key = "pk_guide_master_show_time_" + channelId;

        long time = PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), uid).getLong(key, 0L);
        // A stored 0 means no display was ever recorded, so the tips request is sent. Otherwise
        // the callback gets an error that carries the stored time as its parameter.
        if (0 == time) {
            GetPindaoOwnerTipsRequest request = new GetPindaoOwnerTipsRequest(channelId);
            outer.refreshRequest(request, callback);
        } else {
            callback.onError(0, null, -1000000, "has shown.", new Object[]{time});
        }
    }
}
