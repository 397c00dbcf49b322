/*
 * Reacts to the reply of a gender update. On success it shows a toast, reloads the whole profile
 * and posts a "modify_persion_info" event with what 2. On failure it shows the server message and
 * closes the loading dialog, because no reload is started.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TBodySetUserGenderRsp;

class GenderSaveCallback extends ActivityRequestCallback<TBodySetUserGenderRsp> {

    final UserInfoActivity owner;

    GenderSaveCallback(UserInfoActivity owner, Finishable finishable) {
        super(finishable);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, TBodySetUserGenderRsp response, Object... data) {
        DisplayUtils.showToast("修改成功");
        // The new gender reaches the screen only through this reload. PersonInfoCallback dismisses
        // loadingDialog3 when the reload returns.
        owner.loadPersonInfo();

        // Posts only when the first extra value is an Integer, presumably the saved gender code.
        if (data != null && data[0] instanceof Integer) {
            EventCenter.getInstance().post("modify_persion_info", 2, data[0]);
        }
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int errCode, String errMsg, Object... data) {
        DisplayUtils.showToast(errMsg);

        // Without this the dialog opened by the gender item would stay up, since no reload will
        // close it.
        owner.loadingDialog3.dismiss();
    }
}
