/*
 * Applies a loaded live-booking record to a ChannelBookLiveViewHelper. It stores the record,
 * redraws the live view, and then asks the helper's book loader for the show-girl subscription
 * status if the record is not closed.
 */
package com.tencent.gamebible.channel.home.live;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class BookInfoCallback extends ActivityRequestCallback<ChannelLiveBookInfo> {
    final ChannelBookLiveViewHelper helper;

    BookInfoCallback(ChannelBookLiveViewHelper _helper, Finishable finishable) {
        super(finishable);
        helper = _helper;
    }

    @Override
    protected void handleResult(int requestCode, RequestType type, ChannelLiveBookInfo result, Object[] args) {
        onBookInfoLoaded(requestCode, type, result, args);
    }

    protected void onBookInfoLoaded(int requestCode, RequestType type, ChannelLiveBookInfo result, Object[] args) {
        // Once the helper is detached, a late reply is dropped so that no view is touched.
        if (helper.detached)
            return;
        // A null result only matters when it would clear a record already shown; with nothing
        // shown before, there is nothing to redraw.
        if (result == null && helper.bookInfo == null)
            return;
        helper.bookInfo = result;
        helper.showLiveView();
        // The status request passes a null callback, so this class receives no reply to it.
        if (result != null && !result.beClosed)
            helper.bookLoader.loadShowGirlStatus(null);
    }
}
