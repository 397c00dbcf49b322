/*
 * Feeds label results into OtherPersonalFollowGameViewController: on success for request id 255 it
 * shows the returned labels and refreshes with true, and on error it shows the labels the
 * controller's followModel already holds and refreshes with false.
 */
package com.tencent.gamebible.personalcenter.label;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

import java.util.List;

class LabelRequestCallback extends ActivityRequestCallback {
    final OtherPersonalFollowGameViewController controller;

    LabelRequestCallback(OtherPersonalFollowGameViewController controller, Finishable activity) {
        super(activity);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object result, Object[] attaches) {
        // A result that is not a List throws ClassCastException here; the element type is not
        // checked by the cast.
        handleLabelResult(id, type, (List<LabelInfo>)result, attaches);
    }

    protected void handleLabelResult(int id, RequestType type, List<LabelInfo> lables, Object... attaches) {
        switch (id) {
            case 255:
                // A null list skips showLabels, but refresh(true) still runs.
                if (lables != null) {
                    controller.showLabels(lables);
                }
                controller.refresh(true);
                break;
        }

    }

    @Override
    protected void handleError(int id, RequestType type, int result, String msg, Object... attaches) {
        controller.showLabels(controller.followModel.getLabelList());
        controller.refresh(false);
    }
}
