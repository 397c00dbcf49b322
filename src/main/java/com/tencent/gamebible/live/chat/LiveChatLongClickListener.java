/*
 * Lets a chat manager long-press a message item to open the adapter's action dialog for that
 * message's sender. The manager check goes through adapter.callback with the current user id. The
 * TUserInfo is read from the tag of the view given at construction, not from the pressed view.
 */
package com.tencent.gamebible.live.chat;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.LoginManager;

/**
 * LongClickListener for message item
 */
class LiveChatLongClickListener implements View.OnLongClickListener {
    final LiveChatAdapter adapter;
    final View view;

    LiveChatLongClickListener(LiveChatAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.callback != null && adapter.callback.isManager(LoginManager.getInstance().getCurrentUserId())) {
            if (view.getTag() != null) {
                Object tag = view.getTag();
                if (tag == null || !(tag instanceof TUserInfo)) {
                    return false;
                }

                TUserInfo userInfo = (TUserInfo) tag;
                // A uid of 0 or below, or the current user's own uid, opens nothing.
                if (userInfo != null && userInfo.uid > 0
                	&& userInfo.uid != LoginManager.getInstance().getCurrentUserId()) {
                    adapter.showActionDialog(userInfo.uid);
                }
            }
        }
        // Every path returns false, so the long press is never marked as consumed.
        return false;
    }
}
