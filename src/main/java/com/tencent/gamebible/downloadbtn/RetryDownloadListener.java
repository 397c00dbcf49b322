/*
 * Positive button of the mobile-network dialog: it dismisses the dialog, then starts the stored
 * info's download again through DownloadTasks.startDownload.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.DialogInterface;

final class RetryDownloadListener implements DialogInterface.OnClickListener {

    final GameDownLoadInfo info;

    RetryDownloadListener(GameDownLoadInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        DownloadTasks.startDownload(info);
    }
}
