/*
 * Reports the result of a member role change. On success it shows a toast through the adapter and
 * posts a "channel_member_admin" event; on failure it shows the error message.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

/**
 * 设置管理员的回调
 *
 */
class AdminCallback extends ActivityRequestCallback {
    final MemberListAdapter adapter;

    AdminCallback(MemberListAdapter adapter, Finishable f) {
        super(f);
        this.adapter = adapter;
    }

    @Override
    protected void handleResult(int seqNo, RequestType requestType, Object result, Object... extra) {
        adapter.showToast("操作成功!");
        // No local member flag changes here, unlike the gag path; only this event carries the
        // change onward.
        EventCenter.getInstance().post("channel_member_admin", 1);

    }

    @Override
    protected void handleError(int seqNo, RequestType requestType, int errorCode, String errorMsg, Object... extra) {
        DisplayUtils.showToast(errorMsg);
    }
}
