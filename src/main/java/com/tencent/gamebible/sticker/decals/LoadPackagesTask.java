/*
 * Background half of the dialog's package load. run reads the status-10 packages from
 * DecalPackageManager on the pool thread, then posts a PackagesLoadedRunnable so the dialog's
 * views are touched only on the UI thread.
 */
package com.tencent.gamebible.sticker.decals;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;

import unnamed.DecalPackageManager;

class LoadPackagesTask implements Runnable {
	final DecalsLibDialog dialog;

    LoadPackagesTask(DecalsLibDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ArrayList<DecalPackageInfo> packages = DecalPackageManager
                .getInstance().getPackagesByStatus(10);
        ThreadPool.runOnUiThread(new PackagesLoadedRunnable(this, packages));
    }
}
