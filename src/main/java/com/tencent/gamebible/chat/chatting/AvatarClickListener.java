/*
 * Opens the personal-center page for the user id held as a Long tag on the clicked avatar, or for
 * the adapter's own user id when there is no such tag.
 */
package com.tencent.gamebible.chat.chatting;

import android.view.View;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class AvatarClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;

    AvatarClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        long userId = adapter.selfUserId;
        if (v.getTag() != null && v.getTag() instanceof Long) {
            userId = (Long) v.getTag();
        }
        PersonalCenterActivity.start(v.getContext(), userId);
    }
}
