/*
 * Ties the feed event handler to the activity's lifecycle. When the activity is destroyed, every
 * event-center listener of the owner is unregistered. When it resumes, the list is redrawn.
 */
package com.tencent.gamebible.channel.feed;

import android.app.Activity;

import com.tencent.component.app.ActivityDispatcher;

import unnamed.ConditionalLog;

class FeedLifecycleCallback extends ActivityDispatcher.LifecycleCallback {
    final FeedListEventHandler owner;

    FeedLifecycleCallback(FeedListEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ConditionalLog.debug(FeedListEventHandler.TAG, "onActivityDestroyed:" + activity);
        // Without this step the event center would keep the destroyed page's listeners and adapter
        // reachable.
        owner.unregister();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        ConditionalLog.debug(FeedListEventHandler.TAG, "onActivityResumed:" + activity);
        // Redraws items whose Topic fields changed while the page was in the background. Changes
        // from updatePraiseState or updateMuteState do not call notify themselves.
        owner.adapter.notifyDataSetChanged();

    }
}
