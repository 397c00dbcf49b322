/*
 * Fills the controller's adapter with a page of the default user list and reports whether more
 * pages remain. Once the list view is updated, it drops the controller's reference to itself.
 */
package com.tencent.gamebible.atuserlist;

import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.SimpleUserInfo;

import java.util.List;

class AtUserListCallback extends SelectAtUserViewController.ListRequestCallback<List<SimpleUserInfo>> {

    final SelectAtUserViewController controller;


    AtUserListCallback(SelectAtUserViewController controller, Finishable finishable, RefreshableCommonListViewActivity host) {
        super(finishable, host);
        this.controller = controller;
    }


    @Override
    protected boolean parseResult(RequestType requestType, List<SimpleUserInfo> result, Object[] extraData) {
        // A refresh starts from an empty list, other request types append, and a null page adds
        // nothing.
        if (requestType == RequestType.Refresh) {
            this.controller.adapter.clear();
        }
        if (result != null) {
            this.controller.adapter.addAll(result);
        }
        // The answer comes from the request's nextIndex, which was set from this page's reply.
        return this.controller.userRequest.hasMore();
    }

    @Override
    protected void updateListView(RequestType requestType, boolean hasData, boolean hasMore) {
        super.updateListView(requestType, hasData, hasMore);
        // With the field cleared, a later cancelCallback finds null and leaves this finished
        // callback alone.
        this.controller.listCallback = null;
    }
}
