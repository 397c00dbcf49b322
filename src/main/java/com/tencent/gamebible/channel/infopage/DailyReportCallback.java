package com.tencent.gamebible.channel.infopage;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

/**
 * data is the daily report state confirmed by the server, as a Boolean.
 */
class DailyReportCallback extends ActivityRequestCallback {
    final ChannelInfoActivity activity;

    DailyReportCallback(ChannelInfoActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object data, Object... params) {
        activity.mDaylyMsgSwitchBtn.setChecked((Boolean) data);
        // The switch is updated even when channelInfo has not loaded yet.
        if (activity.channelInfo != null) {
            activity.channelInfo.isEnableDaliyReport = (Boolean) data;
        }
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errCode, String errMsg,
            Object... params) {
        DisplayUtils.showToast(errMsg);
        // Reverts the switch to the last known state, without sending it again (the listener is
        // detached meanwhile). If info has not loaded, the switch keeps the user's change.
        if (activity.channelInfo != null) {
            activity.mDaylyMsgSwitchBtn.setOnCheckedChangeListener(null);
            activity.mDaylyMsgSwitchBtn.setChecked(activity.channelInfo.isEnableDaliyReport);
            activity.mDaylyMsgSwitchBtn.setOnCheckedChangeListener(activity);
        }
    }
}
