/*
 * Opens the personal center of a message's sender when its avatar is tapped. It reads the context
 * through the adapter's weak reference and skips fixed sender ids, with the adapter's isOneRetry
 * check choosing which pair applies.
 */
package com.tencent.gamebible.message.activitys;

import android.view.View;

import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class AvatarClickListener implements View.OnClickListener {

    final SystemMsgAdapter adapter;
    final MsgInfo info;

     AvatarClickListener(SystemMsgAdapter adapter, MsgInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The context is held weakly, so once it has been collected the tap does nothing instead
        // of starting an activity.
        if(adapter.contextRef == null || adapter.contextRef.get() == null){
            return;
        }

        // these sender ids don't open a personal center
        boolean isOneRetry = adapter.isOneRetry();
        if (isOneRetry) {
            if (100297L == info.senderId
                    || 100615L == info.senderId) {
                return;
            }
        } else {
            if (101574L == info.senderId
                    || 103208L == info.senderId) {
                return;
            }
        }
        PersonalCenterActivity.start(adapter.contextRef.get(), info.senderId);
    }
}
