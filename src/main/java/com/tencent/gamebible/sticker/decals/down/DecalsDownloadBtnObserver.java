/*
 * Filters manager events down to those whose package id equals the button's current package id,
 * both non-empty, and forwards them to the button on the UI thread. Success and failure also post
 * a "decals" event through EventCenter with code 1 or 2 and the package id, and failure shows a
 * toast.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.text.TextUtils;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

/**
 * Observer to decals package state updates
 */
class DecalsDownloadBtnObserver implements DecalDownloadManager.DecalDownloadObserver {
    /**
     * The runnables this observer posts reach the button through this field.
     */
    final DecalsDownloadBtn button;

    DecalsDownloadBtnObserver(DecalsDownloadBtn btn) {
        button = btn;
    }

    @Override
    public void onDownloadProgress(DecalPackageInfo info, float state) {
        // The id is compared on every event, so a button rebound to another package stops reacting
        // to the old package's progress.
        if (info != null && button.packageInfo != null && !TextUtils.isEmpty(info.dpId) && !TextUtils.isEmpty(button.packageInfo.dpId) && info.dpId.equals(button.packageInfo.dpId)) {
            ThreadPool.runOnUiThread(new ProgressUpdateRunnable(DecalsDownloadBtnObserver.this,state));
        }
    }

    @Override
    public void onDownloadSucceeded(DecalPackageDetail info) {
        // Success carries a detail, so the id comes from its packageInfo; the detail is passed on
        // so the button can take its updated status.
        if (info != null && info.packageInfo != null && button.packageInfo != null && !TextUtils.isEmpty(info.packageInfo.dpId) && !TextUtils.isEmpty(button.packageInfo.dpId) && info.packageInfo.dpId.equals(button.packageInfo.dpId)) {
            ThreadPool.runOnUiThread(new DownloadSuccessRunnable(DecalsDownloadBtnObserver.this,info));
            EventCenter.getInstance().post("decals", 1, button.packageInfo.dpId);
        }
    }

    @Override
    public void onDownloadFailed(DecalPackageInfo info) {
        if (info != null && button.packageInfo != null && !TextUtils.isEmpty(info.dpId) && !TextUtils.isEmpty(button.packageInfo.dpId) && info.dpId.equals(button.packageInfo.dpId)) {
            DisplayUtils.showToast("下载失败");
            ThreadPool.runOnUiThread(new DownloadFailureRunnable(DecalsDownloadBtnObserver.this));
            EventCenter.getInstance().post("decals", 2, button.packageInfo.dpId);
        }
    }
}
