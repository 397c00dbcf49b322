/*
 * Handles replies for a LiveAnchorInfoDialog's new-fans query. For command 865 with both a reply
 * and dialog info present, it merges the THasNewFansRsp into the info with updateFans. It then
 * posts a NewFansRefreshRunnable to ThreadPool so the counts are redrawn. Replies for other
 * commands, and any reply after the dialog is dismissed, are dropped.
 */
package com.tencent.gamebible.live.anchor;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;

class NewFansRequestCallback extends ActivityRequestCallback {
    final LiveAnchorInfoDialog dialog;

    NewFansRequestCallback(LiveAnchorInfoDialog dialog, Finishable finishable) {
        super(finishable);
        this.dialog = dialog;
    }

    @Override
    protected void handleResult(int cmd, RequestType type, Object data, Object... args) {
        if (!this.dialog.dismissed) {
            switch (cmd) {
                case 865:
                    if (this.dialog.info != null && data != null) {
                        THasNewFansRsp rsp = (THasNewFansRsp) data;
                        this.dialog.info.updateFans(rsp);
                        // The info is updated here first, so the runnable only has to redraw from
                        // data that is already merged.
                        ThreadPool.post(new NewFansRefreshRunnable(this));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
