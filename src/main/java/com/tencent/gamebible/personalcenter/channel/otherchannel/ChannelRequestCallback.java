/*
 * Receives the results of the channel list request for OtherChannelController and acts only on
 * command 2008. On success, a refresh clears the controller's list before the new page is
 * appended, and the whole list goes to updateChannels. The count text is then replaced by the
 * total from the first extra parameter when one is given, and refresh(true) ends the load. On
 * failure the base handling runs first, then refresh(false).
 */
package com.tencent.gamebible.personalcenter.channel.otherchannel;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;

class ChannelRequestCallback extends ActivityRequestCallback {

    final OtherChannelController controller;

    ChannelRequestCallback(OtherChannelController controller, Finishable finishable) {
        super(finishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int cmdId, RequestType reqType, Object rspObj, Object... params) {
        // Logged for every command id, before the switch filters by command.
        ConditionalLog.debug(OtherChannelController.TAG, " CMDID._CMDID_GET_USER_JOINED_PINDAO_LIST_Successs");
        switch (cmdId) {
            case 2008:
                List<PindaoBaseInfo> mChannels = (ArrayList<PindaoBaseInfo>) rspObj;
                if (reqType == RequestType.Refresh) {
                    controller.channels.clear();
                }
                controller.channels.addAll(mChannels);

                controller.updateChannels(controller.channels);
                // updateChannels has just set the count to the loaded size, so the total from
                // params must be written after it to take effect: 20 loaded out of 57 shows "( 57
                // )".
                if (params != null && params.length > 0) {
                    // Unboxes the first extra; anything other than an Integer there throws
                    // ClassCastException.
                    int totalCount = (int) params[0];
                    controller.countView.setText("( " + totalCount + " )");
                }
                controller.refresh(true);
                break;
        }
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int resultCode, String errorMsg, Object... params) {
        super.handleError(cmdId, requestType, resultCode, errorMsg, params);
        switch (cmdId) {
            case 2008:
                ConditionalLog.debug(OtherChannelController.TAG, "cmd:" + cmdId + "resultcode:" + resultCode + "errorMessage:" + errorMsg);
                controller.refresh(false);
                break;
        }
    }
}
