/*
 * Handles the reply to a manual update check. upgradeType 0 shows an up-to-date toast, 1 and 3
 * show a notification prompt, and 2 shows a dialog prompt. A null result or any other type does
 * nothing. Errors show the returned message as a toast.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.update.CheckUpdateResult;
import com.tencent.gamebible.update.DialogUpdater;
import com.tencent.gamebible.update.NotificationUpdater;
import com.tencent.gamebible.update.UpdatePresenter;

import com.tencent.component.utils.DisplayUtils;

class CheckUpdateCallback extends ActivityRequestCallback<CheckUpdateResult> {
    final CheckUpdateClickListener clickListener;

    CheckUpdateCallback(CheckUpdateClickListener clickListener, Finishable finishable) {
        super(finishable);
        this.clickListener = clickListener;
    }

    @Override
    protected void handleResult(int id, RequestType requestType, CheckUpdateResult result, Object... userData) {
        if (result != null) {
            // Stays null unless a prompt is needed. Each prompt is built from the activity of the
            // fragment that owns the click listener.
            UpdatePresenter updatePresenter = null;
            switch (result.upgradeType) {
                case 0:
                    DisplayUtils.showToast("已经是最新版本");
                    break;
                case 1:
                case 3:
                    updatePresenter = new NotificationUpdater(clickListener.fragment.getActivity());
                    break;
                case 2:
                    updatePresenter = new DialogUpdater(clickListener.fragment.getActivity());
                    break;
                default:
                    break;
            }
            if (updatePresenter != null) {
                updatePresenter.showPrompt(result);
            }
        }
    }

    @Override
    protected void handleError(int id, RequestType requestType, int errCode, String msg, Object... userData) {
        DisplayUtils.showToast(msg);
    }
}
