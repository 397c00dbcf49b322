/*
 * Handles taps on the personal center's activity row: it reports a "self"/"invitation_bonus"
 * custom event, then opens the captured response's act_cfg.act_url in WebViewActivity, using the
 * owning fragment's activity as it stands at click time.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TGetInviteCodeConfigRsp;
import com.tencent.gamebible.webview.WebViewActivity;

import unnamed.AccessReportManager;

class InvitationBonusClickListener implements View.OnClickListener {
    final InviteCodeCallback parent;
    final TGetInviteCodeConfigRsp rsp;

    InvitationBonusClickListener(InviteCodeCallback parent, TGetInviteCodeConfigRsp rsp) {
        this.parent = parent;
        this.rsp = rsp;
    }

    @Override
    public void onClick(View v) {
        AccessReportManager.getBeaconReporter().reportCustomEvent("self", "invitation_bonus");
        WebViewActivity.launch(parent.owner.getActivity(), rsp.act_cfg.act_url);
    }
}
