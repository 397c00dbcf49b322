/*
 * Result handler for a follow action started from a dialog OK listener. On success it shows the
 * owner's action text followed by 成功 and sets isFollowed on the owner's callback. On failure it
 * shows the server message.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class FollowAnswerCallback extends ActivityRequestCallback {
    final DialogOkClickListener owner;

    FollowAnswerCallback(DialogOkClickListener owner, Finishable f) {
        super(f);
        this.owner = owner;
    }

    @Override protected void handleResult(int reqId, RequestType request, Object result, Object... params) {
        DisplayUtils.showToast(String.format("%1$s成功", owner.text));
        // A source of 1 sets isFollowed to true. Any other value sets it to false; for example,
        // source 2 gives false.
        if(owner.source == 1)
            owner.callback.isFollowed = true;
        else
            owner.callback.isFollowed = false;
    }

    @Override protected void handleError(int reqId, RequestType request, int resultCode, String resultMsg, Object... params) {
        DisplayUtils.showToast(resultMsg);
    }
}
