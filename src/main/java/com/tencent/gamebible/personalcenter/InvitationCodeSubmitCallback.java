/*
 * Handles the submit response for the invitation dialog, reached through its submit listener. A
 * Boolean false result reports false to the dialog's listener and leaves the dialog open. Any
 * other result shows a success toast, dismisses the dialog and reports true. Errors show the
 * message and report false.
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class InvitationCodeSubmitCallback extends ActivityRequestCallback {
    final InvitationCodeSubmitListener parent;

    InvitationCodeSubmitCallback(InvitationCodeSubmitListener parent,
            Finishable r) {
        super(r);
        this.parent = parent;
    }

    @Override
    protected void handleResult(int requestType, RequestType type, Object result,
            Object... options) {
        // The result is the valid flag unwrapped by InvitationCodeManager; any non-Boolean result
        // throws ClassCastException here.
        this.handleSubmitSuccess(requestType, type, (Boolean) result, options);
    }

    protected void handleSubmitSuccess(int requestType, RequestType type, Boolean result, Object... options) {
        // Only an explicit false counts as rejection; comparing with Boolean.FALSE means a null
        // result takes the success path.
        if (Boolean.FALSE.equals(result)) {
            if (parent.dialog.listener != null) {
                parent.dialog.listener.onResult(false);
            }
            return;
        }
        DisplayUtils.showToast("填写成功！恭喜你提前获得频道创建资格！");
        // The dialog is dismissed before the listener is told true.
        parent.dialog.dismiss();
        if (parent.dialog.listener != null) {
            parent.dialog.listener.onResult(true);
        }
    }

    @Override
    protected void handleError(int requestType, RequestType type, int errorCode, String message,
            Object... options) {
        // Unlike the success path, the error path shows the server message and does not call
        // dismiss() on the dialog.
        DisplayUtils.showToast(message);
        // The listener is optional, so each path checks it for null.
        if (parent.dialog.listener != null) {
            parent.dialog.listener.onResult(false);
        }
    }
}
