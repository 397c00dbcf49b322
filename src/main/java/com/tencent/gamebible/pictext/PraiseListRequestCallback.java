/*
 * Merges one page of praiser results into the controller's adapter and returns whether more pages
 * exist.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPraiserListRsp;
import com.tencent.gamebible.jce.GameBible.TPraiserSimpleInfo;

import java.util.List;

class PraiseListRequestCallback extends RefreshableCommonListViewActivity.RequestCallback<List<TPraiserSimpleInfo>> {
    final PraiseUserListAdapterViewController controller;

    PraiseListRequestCallback(PraiseUserListAdapterViewController controller, Finishable host, RefreshableCommonListViewActivity target) {
        super(host, target);
        this.controller = controller;
    }

    @Override
    protected boolean parseResult(RequestType type, List<TPraiserSimpleInfo> list, Object... extras) {
        // Defaults to true when extras[0] is not a TGetPraiserListRsp, so paging continues unless
        // the response marks the end page.
        boolean hasMore = true;
        if ((extras != null && extras.length > 0) && (extras[0] instanceof TGetPraiserListRsp)) {
            TGetPraiserListRsp response = (TGetPraiserListRsp) extras[0];
            hasMore = !response.isEndPage;
        }
        // Refresh clears the list before adding; other request types append to it.
        if (type == RequestType.Refresh) {
            controller.adapter.clear();
        }
        // A null list adds nothing, which after a refresh leaves the list empty.
        if (list != null) {
            controller.adapter.addAll(list);
        }
        return hasMore;
    }
}
