/*
 * Dialog button handler that cancels the publish task behind a progress-list row by passing its
 * PublishBean to PublishManager.cancelPublish; the button index is ignored, so every button routed
 * here cancels.
 */
package com.tencent.gamebible.pictext;

import android.content.DialogInterface;

import com.tencent.gamebible.publish.business.PublishManager;

class DeletePublishDialogListener implements DialogInterface.OnClickListener {
    final PictextPublishProgressViewController.PublishProgressAdapter.ViewHolder holder;

    DeletePublishDialogListener(PictextPublishProgressViewController.PublishProgressAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PublishManager.getInstance().cancelPublish(holder.publishBean);
    }
}
