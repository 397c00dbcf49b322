/*
 * Applies server page results and errors to the collection controller. A refresh replaces the
 * adapter contents and a load-more appends to them. Both record the latest PagedList in
 * controller.pageInfo so the next page knows its offset.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.PagedList;

import java.util.Collection;

class CollectionRequestCallback extends ActivityRequestCallback<PagedList<CollectionInfo>> {

    final RecCollectionController controller;

    CollectionRequestCallback(RecCollectionController controller, Finishable finishable) {
        super(finishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int req, RequestType type,
                                PagedList<CollectionInfo> result, Object[] data) {
        onDataLoaded(req, type, result, data);
    }

    protected void onDataLoaded(int req, RequestType type,
                                PagedList<CollectionInfo> result, Object... data) {
        // Stored before the type check, so stopRefresh continues from this response's offset after
        // both a refresh and a load-more.
        controller.pageInfo = result;
        if (type == RequestType.Refresh) {
            controller.adapter.setData(result.items);
            controller.refreshWithState(true, result.hasMore, "");
        } else {
            controller.adapter.addAll((Collection) result.items);
            controller.adapter.refreshAll();
            controller.finishRefresh(true, result.hasMore, "");
        }
    }

    @Override
    protected void handleError(int req, RequestType type, int errCode,
                               String errMsg, Object[] data) {
        // A failed refresh reports no more pages and drops the message, while a failed load-more
        // passes the message on. The toast shows it in both cases.
        if (type == RequestType.Refresh) {
            controller.refreshWithState(false, false, "");
        } else {
            controller.finishRefresh(false, false, errMsg);
        }
        DisplayUtils.showToast(errMsg);
    }
}
