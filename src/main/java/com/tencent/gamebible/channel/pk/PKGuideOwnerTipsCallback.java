/*
 * Handles the owner-tips reply for a channel PK view. On success it passes the paired channel's
 * id, name, icon and rule list, together with the controller's current channel id, to
 * PKGuideMasterDialog.showIfAllowed, which decides whether the guide appears. On failure it lets
 * the base class handle the error first and then reloads the PK detail for the controller's
 * current channel, unless the skip case below applies.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPindaoOwnerTipsRsp;

class PKGuideOwnerTipsCallback extends ActivityRequestCallback {
    final ChannelPKViewController pkController;

    PKGuideOwnerTipsCallback(final ChannelPKViewController channelPKViewController, final Finishable activity) {
        super(activity);
        this.pkController = channelPKViewController;
    }

    @Override
    protected void handleResult(int sId, final RequestType requestType, Object result, final Object... args) {
        final TGetPindaoOwnerTipsRsp rsp = (TGetPindaoOwnerTipsRsp) result;
        PKGuideMasterDialog.showIfAllowed(this.pkController.getActivity(), this.pkController.pkDetailInfo.channelInfo.channelId, rsp.pk_pindao_id, rsp.pk_pindao_name, rsp.pk_pindao_icon, rsp.pk_rule_list);
    }

    @Override
    protected void handleError(int sId, final RequestType requestType, final int errorCode, final String errorMessage, final Object... args) {
        super.handleError(sId, requestType, errorCode, errorMessage, args);
        // No refresh when the error is -1000000 and the request's value matches the current one
        boolean refreshCallBegin = true;
        // args[0] must be a Long that holds the channel id the request was sent for; if it is
        // missing or has another type, this line throws.
        if (errorCode == -1000000 && this.pkController.pkDetailInfo.channelInfo.channelId == ((Long) args[0]).longValue()) {
            refreshCallBegin = false;
        }
        if (refreshCallBegin) {
            // Every other failure, or a tag mismatch, passes the controller's channel id to
            // loadPKDetail.
            this.pkController.loadPKDetail(this.pkController.pkDetailInfo.channelInfo.channelId);
        }
    }
}
