/*
 * Handles a tap on a message row. It follows the message's jump URL through the jump manager while
 * the adapter's context is still alive, then reports a click event tagged with the message style
 * type to the beacon reporter.
 */
package com.tencent.gamebible.message.activitys;

import android.view.View;

import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.message.data.MsgInfo;

import unnamed.AccessReportManager;

class ItemClickListener implements View.OnClickListener {

    final SystemMsgAdapter adapter;
    final MsgInfo info;

    ItemClickListener(SystemMsgAdapter adapter, MsgInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if( adapter.contextRef != null && adapter.contextRef.get() != null){
            JumpManager.getInstance().jump(adapter.contextRef.get(), info.content.jumpUrl);
        }

        // The report is sent even when the context was gone and no jump happened.
        AccessReportManager.PropertiesBuilder builder = new AccessReportManager.PropertiesBuilder();
        builder.addInt("msg_type", info.msgStyleType);
        AccessReportManager.getBeaconReporter().reportPageEventProps(adapter.hostRef.get(), "sys_msg_item_click", builder.build());
    }
}
