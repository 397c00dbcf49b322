/*
 * Runnable that builds a save path from the ShareView and shares it as an image through
 * ShareManager.shareImage. A toast appears only when that call reports failure.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.app.Activity;

import com.tencent.component.utils.DisplayUtils;

import unnamed.ShareManager;

class ShareViaAppTask implements Runnable {

    final ShareView shareView;

    ShareViaAppTask(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void run() {
        // A null path ends the task silently, with no share and no toast.
        String savePath = shareView.createSavePath();
        if (savePath != null) {
            // The cast assumes the view's context is an Activity; any other context throws
            // ClassCastException here.
            boolean success = ShareManager.getInstance().shareImage(savePath, (Activity) shareView.getContext());
            if(!success){
                DisplayUtils.showToast("分享错误，请重试");
            }
        }
    }
}
