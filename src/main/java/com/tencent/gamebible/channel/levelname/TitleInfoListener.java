/*
 * Applies a title-info reply to the activity. It builds the level list from the reply's
 * level-to-name map, sets the switch and list visibility from iStatus, and hands the list to the
 * adapter. The activity uses this listener both for the first load and for the reload after a
 * rename.
 */
package com.tencent.gamebible.channel.levelname;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTitleInfoRsp;

class TitleInfoListener extends ActivityRequestCallback {
    final ChannelLevelNameActivity activity;

    /*package*/ TitleInfoListener(ChannelLevelNameActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int requestCmd, RequestType requestType, Object dataResult, Object[] extrasInfo) {
        handleTitleInfo(requestCmd, requestType, (TGetPindaoTitleInfoRsp) dataResult, extrasInfo);
    }

    protected void handleTitleInfo(int requestCmd, RequestType requestType, TGetPindaoTitleInfoRsp dataResult, Object... extrasInfo) {
        // A null reply or a null map leaves every part of the activity untouched.
        if(dataResult == null || dataResult.mapData == null) {
            return;
        }
        // levelNames is assigned before the check below. A map with missing levels leaves it null,
        // and the switch and adapter are not updated.
        activity.levelNames = ChannelLevelNameActivity.levelNamesFrom(activity, dataResult.mapData);
        if(activity.levelNames == null) {
            return;
        }
        // Any iStatus other than 1 is treated as off.
        if(dataResult.iStatus == 1) {// 开关打开状态
            activity.switchStatus = 1;
            // The listener is removed while the switch is set, so that setting it does not call
            // onCheckedChanged and send a save request. It is then put back.
            activity.levelNameSwitchBtn.setOnCheckedChangeListener(null);
            activity.levelNameSwitchBtn.setChecked(true);
            activity.levelNameSwitchBtn.setOnCheckedChangeListener(activity);
            activity.lvNameListView.setVisibility(View.VISIBLE);
        } else {// 关闭状态
            activity.switchStatus = 0;
            activity.levelNameSwitchBtn.setOnCheckedChangeListener(null);
            activity.levelNameSwitchBtn.setChecked(false);
            activity.levelNameSwitchBtn.setOnCheckedChangeListener(activity);
            activity.lvNameListView.setVisibility(View.GONE);
        }
        // The adapter is given the new list only after the switch state is applied.
        activity.levelNameAdapter.setItems(activity.levelNames);
    }

    @Override
    protected void handleError(int cmdID, RequestType requestType, int errCode, String errMsg, Object... extrasInfo) {
        // Only a toast is shown. The activity keeps whatever list and switch state it had.
        DisplayUtils.showToast(errMsg);
    }
}
