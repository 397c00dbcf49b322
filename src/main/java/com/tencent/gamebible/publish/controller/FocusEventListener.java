/*
 * Posts what-code 9 on the "publish" event channel on every focus change of the view it is
 * attached to.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;

import com.tencent.component.event.EventCenter;

class FocusEventListener implements View.OnFocusChangeListener{
    final PublishChannelFriendController controller;

    FocusEventListener(PublishChannelFriendController friendController) {
        controller = friendController;
    }

    @Override
    public void onFocusChange(View view, boolean flag) {
        // Focus gained and focus lost both post the same code, because the flag is not read.
        EventCenter.getInstance().post("publish", 9, new Object[0]);
    }
}
