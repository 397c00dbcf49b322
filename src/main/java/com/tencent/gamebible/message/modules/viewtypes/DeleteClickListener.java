/*
 * Runs the delete entry of a message's action sheet: asks the remove listener to drop the message
 * by id, then reports a msg_del page event against the holder's host page.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.view.View;

import com.tencent.gamebible.message.modules.MsgRemoveListener;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

class DeleteClickListener implements View.OnClickListener {
    final MsgViewHolder holder;
    final MsgRemoveListener module;
    final long msgId;

    DeleteClickListener(MsgViewHolder holder, MsgRemoveListener module, long msgId) {
        this.holder = holder;
        this.module = module;
        this.msgId = msgId;
    }

    @Override
    public void onClick(View v) {
        // With no remove listener nothing is removed, yet the event is still reported.
        if (module != null) {
            module.removeMsg(msgId);
        }
        AccessReportManager.getBeaconReporter().reportPageEvent((NamedItem) holder.hostRef.get(), "msg_del");
    }
}
