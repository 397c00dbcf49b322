/*
 * Turns the result of the update check started from UpdateDialogCallback into UI. upgradeType 0
 * shows a toast, 1 or 3 a dialog prompt and 2 a notification prompt. Other values and a null
 * result show nothing. Both prompts need the dialog callback's context to be an Activity.
 * Otherwise only a debug line is logged. Errors are shown as a toast of errmsg.
 */
package unnamed;

import android.app.Activity;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.update.CheckUpdateResult;
import com.tencent.gamebible.update.DialogUpdater;
import com.tencent.gamebible.update.NotificationUpdater;
import com.tencent.gamebible.update.UpdatePresenter;

class UpdateCheckCallback extends ActivityRequestCallback {

    /**
     * Supplies the context captured when ChannelJumper built the dialog.
     */
    final UpdateDialogCallback parent;

    UpdateCheckCallback(UpdateDialogCallback parent, Finishable f) {
        super(f);

        this.parent = parent;
    }

    @Override
    protected void handleResult(int seq, RequestType type, Object resultObj, Object[] extra) {
        // The cast expects the request to deliver a CheckUpdateResult. Any other type would throw
        // ClassCastException here.
        CheckUpdateResult result = (CheckUpdateResult) resultObj;
        handleUpdateResult(seq, type, result, extra);
    }

    protected void handleUpdateResult(int seq, RequestType type,
                                      CheckUpdateResult result, Object... obj) {
        if (result != null) {
            UpdatePresenter presenter = null;
            switch (result.upgradeType) {
            case 0:
                DisplayUtils.showToast("已经是最新版本");
                break;

            case 1:
            case 3:
                if (parent.context instanceof Activity) {
                    presenter = new DialogUpdater((Activity) parent.context);
                } else {
                    LegacyLog.debug(ChannelJumper.logTag, "not Activity");
                }
                break;

            case 2:
                if (parent.context instanceof Activity) {
                    presenter = new NotificationUpdater((Activity) parent.context);
                } else {
                    LegacyLog.debug(ChannelJumper.logTag, "not Activity");
                }
                break;

            default:
                break;
            }

            // presenter stays null for type 0, for unknown types and for a context that is not an
            // Activity.
            if (presenter != null)
                presenter.showPrompt(result);
        }
    }

    @Override
    protected void handleError(int seq, RequestType type, int errcode, String errmsg,
            Object... obj) {
        DisplayUtils.showToast(errmsg);
    }

}
