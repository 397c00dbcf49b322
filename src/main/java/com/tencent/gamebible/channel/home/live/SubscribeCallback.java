/*
 * Handles the reply to a program subscribe toggle started by SubscribeClickListener. If the
 * returned Long equals the shown record's streamid, isBook is flipped; the live view is redrawn
 * either way.
 */
package com.tencent.gamebible.channel.home.live;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class SubscribeCallback extends ActivityRequestCallback<Long> {
    final SubscribeClickListener listener;

    SubscribeCallback(SubscribeClickListener _listener, Finishable finishable) {
        super(finishable);
        this.listener = _listener;
    }

    @Override
    protected void handleResult(int requestCode, RequestType type, Long result, Object[] args) {
        onSubscribeToggled(requestCode, type, result, args);
    }

    protected void onSubscribeToggled(int requestCode, RequestType type, Long result, Object[] args) {
        // A reply that arrives after the helper is detached is ignored.
        if (this.listener.helper.detached)
            return;
        if (this.listener.helper.bookInfo != null) {
            // Replies for another program are not applied; for example, result 7 against streamid
            // 8 leaves isBook unchanged but still redraws.
            if (this.listener.helper.bookInfo.streamid == result.longValue())
                this.listener.helper.bookInfo.isBook = !this.listener.helper.bookInfo.isBook;
        }
        this.listener.helper.inflateView(this.listener.helper.liveView);
    }
}
