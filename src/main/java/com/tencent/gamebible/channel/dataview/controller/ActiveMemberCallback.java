/*
 * Turns the outcome of an active-member request into list updates on ActiveMemberInfoCtrl. A
 * successful result replaces the items of the controller's adapter and then calls refresh(true).
 * An error only calls refresh(false), so the items shown before stay in place. The callback reads
 * the controller's package-private fields directly.
 */
package com.tencent.gamebible.channel.dataview.controller;

import com.tencent.gamebible.channel.dataview.data.ChannelActiveMemberInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class ActiveMemberCallback extends ActivityRequestCallback<List<ChannelActiveMemberInfo>> {

    final ActiveMemberInfoCtrl ctrl;

    ActiveMemberCallback(ActiveMemberInfoCtrl ctrl, Finishable finishable) {
        super(finishable);
        this.ctrl = ctrl;
    }

    @Override
    protected void handleResult(int type, RequestType requestType, List<ChannelActiveMemberInfo> result, Object... params) {
        onActiveMembersLoaded(type, requestType, result, params);
    }

    protected void onActiveMembersLoaded(int type, RequestType reqType, List<ChannelActiveMemberInfo> result,
                                         Object... params) {
        // The list is handed to the adapter as received, null included, so each reply replaces the
        // previous one and no pages are merged.
        ctrl.adapter.setItems(result);
        ctrl.refresh(true);
    }

    @Override
    protected void handleError(int type, RequestType requestType, int errorCode, String errorMessage, Object... params) {
        ctrl.refresh(false);
    }

}
