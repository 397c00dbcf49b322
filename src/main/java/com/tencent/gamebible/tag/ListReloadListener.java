package com.tencent.gamebible.tag;

import com.tencent.component.event.h;
import com.tencent.gamebible.pictext.PictextRequestController;

class ListReloadListener implements h<PictextRequestController.DeleteSuccessEvent> {
    final TagFlowListActivity activity;

    ListReloadListener(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PictextRequestController.DeleteSuccessEvent event) {
        activity.refreshTagInfo();
    }
}
