/*
 * Opens a chat with the user of the clicked row. The FollowItem comes from the button's tag, set
 * in getView, and its icon, uid and nickname become the BibleUserInfo passed to ChattingActivity.
 * When the adapter's page is still alive, it then reports a chat_button event with source_list set
 * to sub_list_item_click.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import android.view.View;

import com.tencent.gamebible.chat.chatting.ChattingActivity;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.personalcenter.fans.model.FollowItem;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

class ChatClickListener implements View.OnClickListener {
    final BaseFollowAdapter adapter;

    ChatClickListener(BaseFollowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FollowItem item = (FollowItem) v.getTag();
        BibleUserInfo info = new BibleUserInfo();
        info.userIcon = item.userIcon;
        info.userId = item.uid;
        info.nickName = item.nickName;
        // The context comes from a weak reference and may already be null here.
        ChattingActivity.launch(adapter.contextRef.get(), info);
        if (adapter.pageRef != null) {
            NamedItem page = adapter.pageRef.get();
            if (page != null) {
                Properties properties = AccessReportManager.PropertiesBuilder.create().addString("source_list", "sub_list_item_click").build();
                AccessReportManager.getBeaconReporter().reportPageEventProps(page, "chat_button", properties);
            }
        }
    }
}
