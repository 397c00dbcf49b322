package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;

/**
 * Joins a suggested channel from its card. The button's tag is {channel id, card position}; once
 * joined, the "Punch" event 2 lets the card at that position be dragged to punch.
 */
class AddChannelClickListener implements View.OnClickListener {
    final PunchCardAdapter adapter;

    AddChannelClickListener(PunchCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof Object[])) {
            return;
        }
        Object[] tag = (Object[]) v.getTag();
        final long pindaoId = (Long) tag[0];
        final int position = (Integer) tag[1];
        adapter.joinRequest.joinChannel(pindaoId, new ActivityRequestCallback(null) {
            @Override
            protected void handleResult(int cmdId, RequestType type, Object result, Object... extra) {
                DisplayUtils.showToast(R.string.gg);
                EventCenter.getInstance().post("Punch", 2, position);
            }

            @Override
            protected void handleError(int cmdId, RequestType type, int errCode, String errMsg, Object... extra) {
                DisplayUtils.showToast(errMsg);
            }
        });
    }
}
