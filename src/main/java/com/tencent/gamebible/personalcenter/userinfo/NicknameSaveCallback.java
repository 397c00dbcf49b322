/*
 * Handles the reply of a nickname save. On success it posts the name to listeners and finishes the
 * screen; on error it only shows the message.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TBodySetUserNameRsp;

class NicknameSaveCallback extends ActivityRequestCallback<TBodySetUserNameRsp> {

    final ModifyNicknameActivity owner;

    NicknameSaveCallback(ModifyNicknameActivity owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, TBodySetUserNameRsp response, Object... data) {
        DisplayUtils.showToast("修改成功");
        // Posts event what 1 when the first extra value is a String. UserInfoActivity then shows
        // that name and marks it as set.
        if (data != null && data[0] instanceof String) {
            EventCenter.getInstance().post("modify_persion_info", 1, data[0]);
        }

        // Finishing only on success leaves the editor open for another try after an error.
        owner.finish();
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int errCode, String errMsg, Object... data) {
        // Shows the server text only; the screen stays open.
        DisplayUtils.showToast(errMsg);
    }
}
