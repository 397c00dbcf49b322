package com.tencent.gamebible.live;

import android.os.Handler;
import android.os.Message;

/**
 * 直播间消息的处理回调<p/>
 **/
class LiveMessageHandler implements Handler.Callback{

    final LiveRoomFragment fragment;

    LiveMessageHandler(final LiveRoomFragment liveRoomFragment) {
        fragment = liveRoomFragment;
    }

    /**
     * Message codes: 1 hides the tip, 2 turns the lucky egg red, 3 starts its countdown
     * from arg1. Returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.hideTip();
                break;

            case 2:
                if (fragment.luckyEggView != null)
                    fragment.luckyEggView.showRedBreathAnimation();
                break;

            case 3: {
                if (fragment.luckyEggView != null) {
                    fragment.luckyEggView.startCountdown(msg.arg1);
                }
            }
            break;
        default:
            break;
        }
        return false;
    }
}
