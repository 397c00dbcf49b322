/*
 * Opens the personal center page of a row's author when the avatar is tapped. It uses the item and
 * context captured at bind time.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.content.Context;
import android.view.View;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import unnamed.QuoraUserData;

class AvatarClickListener implements View.OnClickListener {
    final AnswerListAdapter.AnswerViewHolder holder;
    final QuoraUserData data;
    final Context context;

    AvatarClickListener(AnswerListAdapter.AnswerViewHolder holder, QuoraUserData data, Context context) {
        this.holder = holder;
        this.data = data;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Items without user info ignore the click, matching the cleared avatar tag in bind.
        if(data != null && data.userInfo != null)
            PersonalCenterActivity.start(context, data.userInfo.uid);
    }
}
