/*
 * Receives download manager callbacks and reacts only to events for the package that the bound
 * view currently shows, matched by equal non-empty dpId. Progress events update the view's
 * progress bar. Success and failure events both hide the bar, and failure also shows a toast. Each
 * view change is wrapped in a small runnable that reaches the view through this handler and runs
 * through ThreadPool.runOnUiThread.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.text.TextUtils;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

/**
 * 下载结果处理类,只处理当前显示的表情包的下载进度、成功和失败
 */
class DownloadEventHandler implements DecalDownloadManager.DecalDownloadObserver {
    final DecalsDownloadView view;

    DownloadEventHandler(DecalsDownloadView view) {
        this.view = view;
    }

    @Override
    public void onDownloadProgress(DecalPackageInfo packageInfo, float progress) {
        // Events are dropped when they belong to any other package or when either id is null or
        // empty. A download finishing in the background therefore never touches a view that now
        // shows a different package.
        if (packageInfo == null || view.packageInfo == null || TextUtils.isEmpty(packageInfo.dpId)
                || TextUtils.isEmpty(view.packageInfo.dpId) || !packageInfo.dpId.equals(view.packageInfo.dpId)) {
            return;
        }
        // The progress stays a fraction here; the runnable multiplies it by 100 when it runs.
        ThreadPool.runOnUiThread(new DownloadProgressRunnable(this, progress));
    }

    @Override
    public void onDownloadSucceeded(DecalPackageDetail decalPackage) {
        if (decalPackage == null || decalPackage.packageInfo == null || view.packageInfo == null
                || TextUtils.isEmpty(decalPackage.packageInfo.dpId)
                || TextUtils.isEmpty(view.packageInfo.dpId) || !decalPackage.packageInfo.dpId.equals(view.packageInfo.dpId)) {
            return;
        }
        ThreadPool.runOnUiThread(new HideProgressOnSuccessRunnable(this));
    }

    @Override
    public void onDownloadFailed(DecalPackageInfo decalPackageInfo) {
        if (decalPackageInfo == null || view.packageInfo == null || TextUtils.isEmpty(decalPackageInfo.dpId)
                || TextUtils.isEmpty(view.packageInfo.dpId) || !decalPackageInfo.dpId.equals(view.packageInfo.dpId)) {
            return;
        }
        DisplayUtils.showToast("下载失败");
        ThreadPool.runOnUiThread(new HideProgressOnFailureRunnable(this));
    }
}
