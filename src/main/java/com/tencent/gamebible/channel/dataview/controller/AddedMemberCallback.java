/*
 * Merges pages of added-member results into AddedMemberInfoCtrl and drives its refresh state. On
 * success it clears the shared list on a first page, appends the new page and pushes the whole
 * list to the adapter. It reads a has-more flag and, on a first page only, the header's channel
 * info from the extra params. It then sets loadedCount to the list size, which the next paging
 * request uses as its start. A Refresh request ends with refreshWithState and any other request
 * with finishRefresh. Errors follow the same split and pass along the error message.
 */
package com.tencent.gamebible.channel.dataview.controller;

import com.tencent.gamebible.channel.dataview.data.ChannelAddedMemberInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class AddedMemberCallback extends ActivityRequestCallback<List<ChannelAddedMemberInfo>> {

    final AddedMemberInfoCtrl ctrl;

    AddedMemberCallback(AddedMemberInfoCtrl ctrl, Finishable finishable) {
        super(finishable);
        this.ctrl = ctrl;
    }

    @Override
    protected void handleResult(int type, RequestType requestType, List<ChannelAddedMemberInfo> result, Object... params) {
        onAddedMembersLoaded(type, requestType, result, params);
    }

    protected void onAddedMembersLoaded(int type, RequestType reqType, List<ChannelAddedMemberInfo> result,
                                        Object... params) {
        ctrl.listView.setEmptyViewEnable(true);
        // startRefresh sets loadedCount to 0, so a refresh drops the earlier pages. For example,
        // with 20 entries held, a refresh reply leaves only the new page.
        if (ctrl.loadedCount == 0) {
            ctrl.addedMembers.clear();
        }
        if (result != null)
            ctrl.addedMembers.addAll(result);
        ctrl.adapter.setItems(ctrl.addedMembers);
        if (params != null) {
            if (params.length > 0) {
                // The cast expects a Boolean in params[0]. If params is null or empty, hasMore
                // keeps its previous value.
                ctrl.hasMore = (Boolean) params[0];
            }
            if (params.length > 1) {
                if (ctrl.loadedCount == 0) {
                    // only refresh for first time loading
                    ChannelAddedMemberInfo addedMemberInfo = (ChannelAddedMemberInfo) params[1];
                    ctrl.bindChannelInfo(addedMemberInfo);
                }
            }
        }
        ctrl.loadedCount = ctrl.addedMembers.size();
        if (reqType == RequestType.Refresh) {
            ctrl.refreshWithState(true, ctrl.hasMore, null);
        } else {
            ctrl.finishRefresh(true, ctrl.hasMore, null);
        }
    }

    @Override
    protected void handleError(int type, RequestType requestType, int errorCode, String errorMessage, Object... params) {
        ctrl.listView.setEmptyViewEnable(true);
        if (requestType == RequestType.Refresh) {
            ctrl.refreshWithState(false, ctrl.hasMore, errorMessage);
        } else {
            ctrl.finishRefresh(false, ctrl.hasMore, errorMessage);
        }
    }

}
