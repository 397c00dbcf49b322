/*
 * Receives the result of a decal package list request and responds by asking the board to refresh
 * its sticker state; the returned list itself is never read. Failures are only logged with their
 * sequence number.
 */
package com.tencent.gamebible.sticker.decals;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.List;

import unnamed.ConditionalLog;

class DecalListCallback extends ActivityRequestCallback
{
    final DecalBoard board;

    DecalListCallback(DecalBoard board, Finishable finish)
    {
        super(finish);
        this.board = board;
    }

    @Override
    protected void handleResult(int seqNo, RequestType event, Object data, Object[] params)
    {
        // data is cast unchecked to a list of DecalPackageInfo before being passed on; onUISuccess
        // only logs and triggers the refresh.
        onUISuccess(seqNo, event, (List<DecalPackageInfo>) data, params);
    }

    protected void onUISuccess(int seq, RequestType event, List<DecalPackageInfo> data, Object... params)
    {
        ConditionalLog.debug(DecalBoard.TAG, "onUISuccess:" + seq);
        this.board.refreshStickerState();
    }

    @Override
    protected void handleError(int seq, RequestType event, int errorCode, String errMsg, Object... params)
    {
        // No retry or board update happens on error; only the sequence number is logged.
        ConditionalLog.debug(DecalBoard.TAG, "onUIFailed:" + seq);
    }
}
