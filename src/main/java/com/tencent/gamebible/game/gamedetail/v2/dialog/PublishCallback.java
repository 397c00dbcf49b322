/*
 * Handles the result of the review-publish request for CommentPublicDialog. On success it shows a
 * toast, fires the dialog's publish event with type 1 and dismisses the dialog. On any error it
 * dismisses the dialog and opens login if no user is logged in.
 */
package com.tencent.gamebible.game.gamedetail.v2.dialog;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;

class PublishCallback extends ActivityRequestCallback {
    final CommentPublicDialog dialog;

    PublishCallback(CommentPublicDialog commentPublicDialog, Finishable finishable) {
        super(finishable);
        dialog = commentPublicDialog;
    }

    @Override
    protected void handleResult(int id, RequestType request, Object requestParam, Object... resultObjs) {


        // Only result id 5654 is handled; any other id is ignored and leaves the dialog open.
        switch (id) {
            case 5654:
                DisplayUtils.showToast("发表成功！");
                dialog.publishEvent.notifyEvent(1);
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void handleError(int id, RequestType request, int errorCode, String msg, Object... params) {
        dialog.dismiss();
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginActivity.start(dialog.context);
        }
    }
}
