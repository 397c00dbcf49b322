/*
 * Handles the server reply to a join request started from a row.
 */
package com.tencent.gamebible.channel;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPindaoInfo;

class JoinChannelCallback extends ActivityRequestCallback {
    final ChannelListViewController.VHImpl impl;
    final TSpecialSubjectPindaoInfo info;

    JoinChannelCallback(ChannelListViewController.VHImpl impl, Finishable finishable, TSpecialSubjectPindaoInfo info) {
        super(finishable);
        this.impl = impl;
        this.info = info;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, Object data, Object... customParams) {
        // Marks the row as joined before the redraw, so bindItem hides its join button.
        info.addPindaoFlag = true;
        impl.outer.getHostActivity().dismissLoading();
        // Success shows a fixed string resource, while failure shows the server's message.
        DisplayUtils.showToast(R.string.gg);
        impl.outer.adapter.notifyDataSetChanged();
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int errCode, String errMsg, Object... customParams) {
        this.impl.outer.getHostActivity().dismissLoading();
        DisplayUtils.showToast(errMsg);
    }
}
