/*
 * Opens the answer author's personal page when the avatar is tapped, reading the author from the
 * AnswerUserItem stored as the view's tag. A missing tag or a missing user does nothing, and any
 * other tag type fails the cast.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.content.Context;
import android.view.View;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class UserAvatarClickListener implements View.OnClickListener {
    VH.AnswerUserInfoVH holder;
    Context context;

    UserAvatarClickListener(VH.AnswerUserInfoVH holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && ((VH.AnswerUserItem) v.getTag()).userInfo != null) {
            PersonalCenterActivity.start(context, ((VH.AnswerUserItem) v.getTag()).userInfo.uid);
        }
    }
}
