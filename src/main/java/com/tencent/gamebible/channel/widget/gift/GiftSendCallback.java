/*
 * Handles a successful gift send by adding one to the presenter's displayed count.
 */
package com.tencent.gamebible.channel.widget.gift;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class GiftSendCallback extends ActivityRequestCallback<Long> {

    final HeadLineGiftPresenter owner;

    GiftSendCallback(HeadLineGiftPresenter presenter, Finishable finishable) {
        super(finishable);

        this.owner = presenter;
    }

    @Override
    protected void handleResult(int what, RequestType type, Long result, Object[] args) {
        onGiftSent(what, type, result, args);
    }

    protected void onGiftSent(int what, RequestType type, Long result, Object... args) {
        // Once the presenter is marked exhausted, which its view does on detach, late results
        // leave the count untouched.
        if (!owner.exhausted) {
            owner.bumpCount();
        }
    }
}
