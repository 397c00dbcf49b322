/*
 * Runnable that builds a save path from the ShareView and passes it to ShareManager.sendText2 with
 * the argument 1. A toast appears when that call returns false.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import com.tencent.component.utils.DisplayUtils;

import unnamed.ShareManager;

class ShareViaTypeAltTask implements Runnable {

    final ShareView shareView;

    ShareViaTypeAltTask(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void run() {
        // A null path skips sending entirely and shows no toast.
        String savePath = shareView.createSavePath();
        if (savePath != null) {
            boolean success = ShareManager.getInstance().sendText2(savePath, 1);
            if(!success){
                DisplayUtils.showToast("分享错误，请重试");
            }
        }
    }
}
