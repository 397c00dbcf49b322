/*
 * Handles the update-check response for the about screen. The result's upgradeType picks one
 * reaction: a toast saying the app is up to date that also hides the update red point, a
 * notification-style prompt, or a dialog prompt. Errors show the server message as a toast.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.update.CheckUpdateResult;
import com.tencent.gamebible.update.DialogUpdater;
import com.tencent.gamebible.update.NotificationUpdater;
import com.tencent.gamebible.update.UpdatePresenter;

/**
 * Handle response of check update request.
 */
class CheckUpdateCallback extends ActivityRequestCallback {
    final AboutActivity activity;

    CheckUpdateCallback(AboutActivity activity, Finishable f) {
        super(f);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int requestType, RequestType type, Object result, Object... options) {
        // Unchecked cast: a result that is not a CheckUpdateResult throws ClassCastException here,
        // while a null result passes through.
        this.handleUpdateResult(requestType, type, (CheckUpdateResult) result, options);
    }

    protected void handleUpdateResult(int requestType, RequestType type,
            CheckUpdateResult result, Object... options) {
        // A null result does nothing at all: no toast and no prompt.
        if (result != null) {
            UpdatePresenter updatePresenter = null;
            // Types 1 and 3 share the notification presenter. Any value outside 0 to 3 leaves
            // updatePresenter null, so nothing is shown.
            switch (result.upgradeType) {
                case 0:
                    activity.showToast("已经是最新版本");
                    activity.checkUpdateRedPoint.setVisibility(View.GONE);
                    break;
                case 1:
                case 3:
                    updatePresenter = new NotificationUpdater(activity);
                    break;
                case 2:
                    updatePresenter = new DialogUpdater(activity);
                    break;
            }

            // Non-null only for types 1, 2 and 3; type 0 has already done its UI work in the
            // switch.
            if (updatePresenter != null) {
                updatePresenter.showPrompt(result);
            }
        }
    }

    @Override
    protected void handleError(int requestType, RequestType type, int errorCode, String message, Object... options) {
        activity.showToast(message);
    }
}
