/*
 * Hides the header's description container when the live helper reports that a live show is being
 * displayed.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.channel.home.live.ChannelBookLiveViewHelper;

import unnamed.ConditionalLog;

class LiveShowDescListener implements ChannelBookLiveViewHelper.LiveShowListener {
    final ChannelHeaderViewController headerController;

    LiveShowDescListener(ChannelHeaderViewController controller) {
        headerController = controller;
    }

    @Override
    public void onLiveShowChanged(boolean isLiveShowing) {
        ConditionalLog.debug(ChannelHeaderViewController.TAG, "setupChannelDesc liveShow:" + isLiveShowing);
        // This listener only hides the container: a false report does not make it visible again.
        if ( isLiveShowing ) {
            headerController.llDescContainer.setVisibility(View.GONE);
        }
    }
}
