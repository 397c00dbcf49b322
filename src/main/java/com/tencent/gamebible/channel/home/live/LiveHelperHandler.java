/*
 * Handler bound to a given looper for ChannelBookLiveViewHelper2. Its only handled message, 200,
 * removes any further 200 messages still queued on the helper's handler.
 */
package com.tencent.gamebible.channel.home.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LiveHelperHandler extends Handler {
    final ChannelBookLiveViewHelper2 helper;

    LiveHelperHandler(ChannelBookLiveViewHelper2 _helper, Looper looper) {
        super(looper);
        this.helper = _helper;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:

                // One delivery of 200 therefore discards every copy still waiting in the queue.
                helper.handler.removeMessages(200);
                break;
            default:
                break;
        }
    }
}
