/*
 * Handles the reply to a join-channel request sent from HappeningChannelAdapter by showing a fixed
 * toast on success. handleError is inherited from ActivityRequestCallback, and the stored adapter
 * is not read here.
 */
package com.tencent.gamebible.game.gamedetail.adapter;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class HappeningJoinCallback extends ActivityRequestCallback {

    final HappeningChannelAdapter adapter;

    HappeningJoinCallback(HappeningChannelAdapter adapter, Finishable host) {
        super(host);
        this.adapter = adapter;
    }

    @Override
    protected void handleResult(int type, RequestType requestType, Object data, Object... options) {
        // Every successful reply shows the same string; the data and options are ignored.
        DisplayUtils.showToast(R.string.gg);
    }
}
