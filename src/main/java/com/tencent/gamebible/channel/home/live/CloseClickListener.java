/*
 * Handles the close button on the live banner. It marks the shown record closed, tells the
 * helper's book loader to close it, and hides the live view.
 */
package com.tencent.gamebible.channel.home.live;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ChannelBookLiveViewHelper helper;

    CloseClickListener(ChannelBookLiveViewHelper _helper) {
        helper = _helper;
    }

    @Override
    public void onClick(View v) {
        // The flag is set on the shared record first, so later redraws see it closed even when
        // there is no loader.
        if (helper.bookInfo != null) {
            helper.bookInfo.beClosed = true;
        }
        if (helper.bookLoader != null)
            helper.bookLoader.close();
        if (helper.liveView != null)
            helper.liveView.setVisibility(View.GONE);
    }
}
