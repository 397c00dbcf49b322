/*
 * Starts an update check when tapped. It passes UpdatePresenter's last notify time and a
 * CheckUpdateCallback that uses the fragment both for its activity and as the Finishable.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.update.UpdateManager;
import com.tencent.gamebible.update.UpdatePresenter;

class CheckUpdateClickListener implements View.OnClickListener {
    final CheckUpdateFragment fragment;

    CheckUpdateClickListener(CheckUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UpdateManager.getInstance().requestUpdate(true, UpdatePresenter.getLastNotifyTime(), new CheckUpdateCallback(this, fragment));
    }
}
