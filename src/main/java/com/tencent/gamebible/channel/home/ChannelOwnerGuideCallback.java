/*
 * Applies the response of the channel-owner guide request to its view. A non-null response is
 * stored on the view and then rendered. A null response is dropped without a message, and any
 * error is shown as a toast.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TPindaoOwnerGuiderRsp;

/**
 * 处理频道主指南请求返回的回调。
 */
class ChannelOwnerGuideCallback extends ActivityRequestCallback
{

    final ChannelOwnerGuideView owner;

    ChannelOwnerGuideCallback(ChannelOwnerGuideView owner, Finishable finishable)
    {
        super(finishable);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, Object data, Object[] otherArgs)
    {
        // The model only delivers TPindaoOwnerGuiderRsp for this request, so the cast holds.
        applyOwnerGuide(cmdId, requestType, (TPindaoOwnerGuiderRsp) data, otherArgs);
    }

    protected void applyOwnerGuide(int cmdId, RequestType requestType, TPindaoOwnerGuiderRsp data, Object... otherArgs)
    {
        if (data != null)
        {
            // The response is stored on the view first, then the view is rendered from that stored
            // field.
            owner.guideRsp = data;
            owner.setData(owner.guideRsp);
        }
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int errorCode, String errorMsg, Object... otherArgs)
    {
        // Only the error message is shown. The error code is not displayed.
        DisplayUtils.showToast(errorMsg);
    }


}
