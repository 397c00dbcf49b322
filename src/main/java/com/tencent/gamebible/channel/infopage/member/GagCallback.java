/*
 * Applies a finished gag or ungag request to the list. It takes the request from the first extra
 * argument and reads the member it was sent for. It then flips that member's local gag flag,
 * redraws the adapter and stores the updated member through the presenter. Errors only show the
 * error message.
 */
package com.tencent.gamebible.channel.infopage.member;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.ConditionalLog;
import unnamed.SetMemberGagRequest;

/**
 * 禁言成员的回调
 *
 */
class GagCallback extends ActivityRequestCallback {
    final MemberListAdapter adapter;

    GagCallback(MemberListAdapter adapter, Finishable f) {
        super(f);
        this.adapter = adapter;
    }

    @Override
    protected void handleResult(int seqNo, RequestType requestType, Object result, Object... extra) {
        if (extra != null && extra[0] instanceof SetMemberGagRequest) {
            SetMemberGagRequest r = (SetMemberGagRequest) extra[0];

            if (r != null) {
                ConditionalLog.debug("devlog", "channel member activity disable publish success:" + r.getDisableFlag() + "# cid:" + r.getPindaoId() + "# uid:" + r.getUserId());
                ChannelMemberInfo info = r.getMember();
                if (info != null) {

                    // The toast is chosen from the flag before it flips, so a member who was
                    // gagged reports that the gag was lifted and then has gag set to false.
                    if (info.gag) {

                        adapter.showToast("取消禁言成功！");
                    } else {
                        adapter.showToast("禁言成功！");
                    }
                    info.gag = !info.gag;
                    // Redrawing after the flip makes getChildView show or hide the gag icon for
                    // this member.
                    adapter.notifyDataSetChanged();
                    if (adapter.memberData != null && adapter.presenter != null) {
                        adapter.presenter.saveMemberInfo(adapter.memberData.channelId, info);
                    }
                }
            }
        }
    }

    @Override
    protected void handleError(int seqNo, RequestType requestType, int errorCode, String errorMsg, Object... extra) {
        DisplayUtils.showToast(errorMsg);
    }
}
