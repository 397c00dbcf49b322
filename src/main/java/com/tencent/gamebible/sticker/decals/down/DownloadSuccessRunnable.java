/*
 * Runs on the UI thread after a successful download: it swaps the button's package for the
 * detail's, whose status the unzip step set to 10, and refreshes the button. setDownLoadInfo
 * already calls updateState, so the last call repeats it; with a null detail only the refresh
 * runs.
 */
package com.tencent.gamebible.sticker.decals.down;

import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;

class DownloadSuccessRunnable implements Runnable {
    final DecalsDownloadBtnObserver callback;
    final DecalPackageDetail info;

    DownloadSuccessRunnable(DecalsDownloadBtnObserver observer, DecalPackageDetail detail) {
        callback = observer;
        info = detail;
    }

    @Override
    public void run() {
        if (info != null) {
            callback.button.setDownLoadInfo(info.packageInfo);
        }
        callback.button.updateState();
    }
}
