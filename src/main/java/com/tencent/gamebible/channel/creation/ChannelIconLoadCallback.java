/*
 * Takes the result of the dialog's icon request and either passes the list to the adapter or shows
 * the error message as a toast. Both paths first ask the dialog whether it is still usable. A
 * reply that arrives after the activity finishes, or after the fragment is removed or detached,
 * changes nothing.
 */
package com.tencent.gamebible.channel.creation;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class ChannelIconLoadCallback extends ActivityRequestCallback<List<ChannelIcon>> {
    protected ChannelIconLoadCallback(SelectChannelIconDialog pOuterDialog, Finishable pFinishable) {
        super(pFinishable);
        outerDialog = pOuterDialog;
    }

    final SelectChannelIconDialog outerDialog;

    @Override
    protected void handleResult(int requestId, RequestType requestType, List<ChannelIcon> icons, Object... params) {
        applyIcons(requestId, requestType, icons, params);
    }

    protected void applyIcons(int requestId, RequestType requestType, List<ChannelIcon> icons, Object... params) {
        if (!outerDialog.isUnavailable()) {
            outerDialog.iconAdapter.setItems(icons);
        }
    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errorCode, String errorMsg, Object... params) {
        if (!outerDialog.isUnavailable()) {
            DisplayUtils.showToast(errorMsg);
        }
    }
}
