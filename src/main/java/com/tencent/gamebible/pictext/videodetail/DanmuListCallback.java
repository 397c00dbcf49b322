/*
 * Applies a batch of danmu items fetched for a video to the owner's player layout and updates the
 * owner's shared request flags. Replies with a null list or null params are ignored.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import java.util.ArrayList;

class DanmuListCallback extends ActivityRequestCallback<ArrayList<GameBibleVideoPlayerLayout.DanmuItem>> {
    final VideoDetailViewHelper owner;

    DanmuListCallback(VideoDetailViewHelper owner, Finishable f) {
        super(f);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int optionId, RequestType req, ArrayList<GameBibleVideoPlayerLayout.DanmuItem> rsp, Object[] params) {
        handleDanmuList(optionId, req, rsp, params);
    }

    protected void handleDanmuList(int optionId, RequestType req, ArrayList<GameBibleVideoPlayerLayout.DanmuItem> rsp,
                                   Object[] params) {
        if (rsp != null && params != null) {
            // The first param, when it is an Integer, becomes the threshold in seconds that the
            // progress listeners wait for next.
            if (params[0] instanceof Integer) {
                owner.thresholdSec = (Integer) params[0];
            }

            // Update replies append to what is on screen and clear it first only when requestDanmu
            // asked for that. Resetting requesting lets progress-driven requests start again.
            if (req == RequestType.Update) {
                if (owner.clearDanmuPending) {
                    if (owner.playerLayout.getDanmuView() != null) {
                        owner.playerLayout.getDanmuView().clear();
                    }
                    owner.clearDanmuPending = false;
                }
                owner.playerLayout.addDanmu(rsp);
                owner.requesting = false;

                // needCover is one-shot: the live url is set at most once for each requestDanmu
                // call that asked for it. The flag drops even when there is no url.
                if (owner.needCover) {
                    if (owner.pictext != null && owner.pictext.videoInfo != null &&
                            !TextUtils.isEmpty(owner.pictext.videoInfo.srcUrl)) {
                        owner.playerLayout.setLiveUrl(owner.pictext.videoInfo.srcUrl, true);
                    }
                    owner.needCover = false;
                }
            } else {
                // Any other request type replaces the shown danmu with the new batch.
                if (owner.playerLayout.getDanmuView() != null) {
                    owner.playerLayout.getDanmuView().clear();
                }
                owner.playerLayout.addDanmu(rsp);
            }
        }
    }
}
