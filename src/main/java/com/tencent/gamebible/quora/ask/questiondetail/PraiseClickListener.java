/*
 * Praise button handler that checks locally before sending. Items without user info are ignored.
 * Viewers get a refusal toast on their own answer and an "already praised" toast on a highlighted
 * one.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.login.LoginManager;

import unnamed.QuoraUserData;

class PraiseClickListener implements View.OnClickListener {
    final AnswerListAdapter adapter;
    final QuoraUserData data;
    PraiseClickListener(AnswerListAdapter adapter, QuoraUserData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if(data != null && data.userInfo != null) {
            // The signed-in user's id equals the author's uid only when the answer is the viewer's
            // own.
            if (LoginManager.getInstance().getCurrentUserId() != data.userInfo.uid) {
                // The request carries the item's userId value, and PraiseCallback handles the
                // result.
                if(data != null && !data.isHighlight)
                    adapter.detailStore.praiseTopic(data.userId, new PraiseCallback(this, null));
                else {
                    DisplayUtils.showToast("您已经点过赞了哦~");
                }
            } else
                DisplayUtils.showToast("不能赞同自己的答案哦");
        }
    }
}
