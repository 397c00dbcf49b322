/*
 * Reacts to publish events for a ChannelFeedFragment. When a publish starts, a RefreshTask is
 * posted to the fragment's handler, which scrolls the feed to the top. On success a
 * PublishResultTask is posted with a 500 ms delay to insert the new topic and reload the feed, and
 * the medal dialog is requested at once.
 */
package com.tencent.gamebible.channel.home;

import android.content.Context;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

import unnamed.MedalManager;

class PublishCallback extends PublishListener.PublishListenerAdapter {
    /**
     * Fragment whose handler, feed list and activity are used by the posted tasks.
     */
    final ChannelFeedFragment owner;

    PublishCallback(ChannelFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPublishStart(PublishBean publishBean) {
        super.onPublishStart(publishBean);
        // On start, scrollToTop runs through the fragment's handler instead of directly in this
        // callback.
        this.owner.handler.post(new RefreshTask(this));
    }

    @Override
    public void onPublishSuccess(PublishBean publishBean) {
        // The feed update runs 500 ms after the success callback, while the medal dialog call just
        // below runs immediately.
        this.owner.handler.postDelayed(new PublishResultTask(this, publishBean), 500L);
        MedalManager.getInstance().showMedalDialog((Context) this.owner.getActivity());
    }
}
