/*
 * Forwards a debounced click to the activity's onPublishClick with the clicked view, so rapid
 * repeat taps are collapsed before doClick runs.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener extends DebouncingOnClickListener {
    final ChannelHomeActivity$$ViewBinder binder;
    final ChannelHomeActivity activity;

    PublishClickListener(ChannelHomeActivity$$ViewBinder binder, ChannelHomeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onPublishClick(p);
    }
}
