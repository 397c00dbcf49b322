/*
 * Posts focus changes of the outlink input to the "publish" channel: what-code 8 when focus is
 * gained and 9 when it is lost.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;

import com.tencent.component.event.EventCenter;

class OutlinkFocusListener implements View.OnFocusChangeListener {
    final PublishChannelOutlinkController controller;

    OutlinkFocusListener(PublishChannelOutlinkController outlinkController) {
        controller = outlinkController;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        int i = flag ? 8 : 9;
        EventCenter.getInstance().post("publish", i, new Object[0]);
    }
}
