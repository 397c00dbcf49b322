/*
 * Event handler for a pictext delete-success event. It asks the tag page to refresh its tag info,
 * whichever item was deleted.
 */
package com.tencent.gamebible.tag;

import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.pictext.PictextRequestController;

class ListReloadListener implements EventHandler<PictextRequestController.DeleteSuccessEvent> {
    final TagFlowListActivity activity;

    ListReloadListener(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(PictextRequestController.DeleteSuccessEvent event) {
        activity.refreshTagInfo();
    }
}
