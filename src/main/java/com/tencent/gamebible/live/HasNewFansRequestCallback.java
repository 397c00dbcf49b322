/*
 * Handles replies to the new-fans query for a LiveRoomFragment. For command 865 it merges the
 * THasNewFansRsp carried in extras into the fragment's anchor info and redraws the anchor view.
 * Each branch is skipped once the fragment's destroyed flag is set, so late replies never touch
 * released views.
 */
package com.tencent.gamebible.live;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;

/**
 * 查询是否有新粉丝的回调 <p/>
 */
class HasNewFansRequestCallback extends ActivityRequestCallback {
    final LiveRoomFragment fragment;

    HasNewFansRequestCallback(final LiveRoomFragment fragment, Finishable object) {
        super(object);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, Object extras, Object... responses) {
        if (!fragment.destroyed) {
            switch (cmdId) {
                case 865: // 是否有新粉丝
                    // Both anchorInfo and extras must be present; if either is missing, the reply
                    // is dropped without any log.
                    if (fragment.anchorInfo != null && extras != null) {
                        THasNewFansRsp rsp = (THasNewFansRsp) extras;
                        fragment.anchorInfo.updateFans(rsp);
                        // The view is reset from the same object that was just updated, so the new
                        // fan data shows at once.
                        fragment.anchorInfoView.setAnchorInfo(fragment.anchorInfo);
                    }
                    break;
            }
        }
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int nErrorCode, String strErrorMsg, Object... responses) {
        super.handleError(cmdId, requestType, nErrorCode, strErrorMsg, responses);
        if (!fragment.destroyed) {
            switch (cmdId) {
            }
        }
    }
}
