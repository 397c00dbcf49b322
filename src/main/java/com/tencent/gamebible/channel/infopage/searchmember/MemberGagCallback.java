/*
 * Handles the result of a gag request made from the member search list. On success it shows a
 * toast that depends on the request's disableFlag, flips bIsGag on the request's userInfo,
 * refreshes the adapter and posts "channel_member_admin" with code 2. On error it shows the server
 * message.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.SetSearchUserGagRequest;

class MemberGagCallback extends ActivityRequestCallback {

    final SearchChannelMemberAdapter adapter;

    MemberGagCallback(SearchChannelMemberAdapter adapter, Finishable activity) {
        super(activity);
        this.adapter = adapter;
    }

    @Override
    protected void handleResult(int seqno, RequestType type, Object result, Object... args) {
        if (args != null && args[0] instanceof SetSearchUserGagRequest) {
            SetSearchUserGagRequest r = (SetSearchUserGagRequest) args[0];
            if (r != null) {
                // A disableFlag of 1 gives the gag success toast, and any other value gives the
                // lift gag toast.
                if (r.disableFlag == 1) {
                    DisplayUtils.showToast("禁言成功！");
                } else {
                    DisplayUtils.showToast("取消禁言成功！");
                }
                // The flag is flipped, not read back from the server. notifyDataSetChanged then
                // makes getView show or hide the gag mark again.
                r.userInfo.bIsGag = !r.userInfo.bIsGag;
                adapter.notifyDataSetChanged();
                // Code 2 marks a gag change, while AdminToggleCallback posts code 1 under the same
                // event name.
                EventCenter.getInstance().post("channel_member_admin", 2, new Object[0]);
            }
        }
    }

    @Override
    protected void handleError(int seqno, RequestType type, int errCode, String msg, Object... args) {
        DisplayUtils.showToast(msg);
    }
}
