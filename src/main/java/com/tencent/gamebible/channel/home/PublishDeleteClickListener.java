/*
 * Dialog button handler that cancels the publish task held by a progress row's ViewHolder. It does
 * not check which button fired.
 */
package com.tencent.gamebible.channel.home;

import android.content.DialogInterface;

import com.tencent.gamebible.publish.business.PublishManager;

class PublishDeleteClickListener implements DialogInterface.OnClickListener {
    final PublishProgressViewController.PublishProgressAdapter.ViewHolder holder;

    PublishDeleteClickListener(PublishProgressViewController.PublishProgressAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PublishManager.getInstance().cancelPublish(holder.publishBean);
    }
}
