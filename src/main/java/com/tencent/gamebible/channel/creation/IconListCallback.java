/*
 * Handles icon list replies for the create-channel screen. It preselects the first icon of a
 * non-empty list only while the activity has no icon, and on error it shows a toast and hides
 * loading.
 */
package com.tencent.gamebible.channel.creation;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class IconListCallback extends ActivityRequestCallback {

    final CreateChannelActivity activity;

    IconListCallback(CreateChannelActivity activity1, Finishable activityRef) {
        super(activityRef);
        activity = activity1;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object oData,
            Object[] objects) {
        handleIcons(requestId, requestType, (List<ChannelIcon>) oData, objects);
    }

    protected void handleIcons(int requestId, RequestType requestType, List<ChannelIcon> icons,
            Object[] otherArgs) {
        // Checking hasNoIcon first keeps an icon that is already selected from being replaced when
        // a list arrives later. Null or empty lists change nothing.
        if (activity.hasNoIcon() && icons != null && icons.size() > 0) {
            activity.setSelectedIcon(icons.get(0));
        }
    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errorCode,
            String description, Object[] otherArgs) {
        activity.showToast(description);
        activity.dismissLoading();
    }
}
