/*
 * Turns one topic page response into list content and tells the base callback whether more pages
 * remain.
 */
package com.tencent.gamebible.channel;

import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPageRsp;

class PageRequestCallback extends RefreshableCommonListViewActivity.RequestCallback<TSpecialSubjectPageRsp> {

    final ChannelListViewController controller;

    PageRequestCallback(ChannelListViewController controller, Finishable finishable, RefreshableCommonListViewActivity activity) {
        super(finishable, activity);
        this.controller = controller;
    }

    @Override
    protected boolean parseResult(RequestType type, TSpecialSubjectPageRsp rsp, Object... customeParams) {
        // Returns false without changing anything if the controller has no host activity.
        if (controller.getHostActivity() == null) {
            return false;
        }
        if (type == RequestType.Refresh) {
            // A refresh clears existing rows first, so it replaces the list, while a load-more
            // appends to it.
            controller.adapter.clear();
        }
        if (rsp != null) {
            if (rsp.pageHeaderInfo != null) {
                controller.getHostActivity().setActionBarTitle(rsp.pageHeaderInfo.title);
                controller.backgroundView.loadImage(rsp.pageHeaderInfo.background);
            }
            controller.adapter.addAll(rsp.pindaoList);
            // For example, a response with nextIndex 20 makes the next loadMore request index 20.
            // A null response leaves the previous cursor in place.
            controller.pageLoader.nextIndex = rsp.nextIndex;
        }
        // True unless the stored cursor is -1.
        return controller.pageLoader.nextIndex != -1;
    }
}
