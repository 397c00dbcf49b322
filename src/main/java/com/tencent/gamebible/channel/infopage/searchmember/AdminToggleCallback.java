/*
 * Handles the result of a manager toggle request made from the member search list. On success it
 * shows a toast, flips bIsPindaoManager on the request's userInfo, refreshes the adapter and posts
 * a "channel_member_admin" event with code 1. On error it shows the server message.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.SetSearchUserManagerRequest;

class AdminToggleCallback extends ActivityRequestCallback {

    final SearchChannelMemberAdapter adapter;

    AdminToggleCallback(SearchChannelMemberAdapter adapter, Finishable activity) {
        super(activity);
        this.adapter = adapter;
    }

    @Override
    protected void handleResult(int seqno, RequestType type, Object result, Object... args) {
        DisplayUtils.showToast("操作成功!");
        // The request object comes back in args[0]. Only a SetSearchUserManagerRequest leads to
        // the local flag update and the event.
        if (args != null && args[0] instanceof SetSearchUserManagerRequest) {
            SetSearchUserManagerRequest r = (SetSearchUserManagerRequest) args[0];
            if (r != null) {
                // The new state is taken by flipping the current flag, so this relies on the flag
                // having matched the server state when the request was sent. notifyDataSetChanged
                // then makes getView read the flag again and redraw the badge.
                r.userInfo.bIsPindaoManager = !r.userInfo.bIsPindaoManager;
                adapter.notifyDataSetChanged();
            }
            // Code 1 tells listeners that a manager role changed, and MemberGagCallback posts the
            // same event name with code 2.
            EventCenter.getInstance().post("channel_member_admin", 1, new Object[0]);
        }
    }

    @Override
    protected void handleError(int seqno, RequestType type, int errCode, String msg, Object... args) {
        // The error message is shown as it came in, and no local state changes.
        DisplayUtils.showToast(msg);
    }
}
