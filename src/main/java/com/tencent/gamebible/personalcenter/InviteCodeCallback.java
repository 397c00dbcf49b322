/*
 * Applies an invite-code config response to the owning fragment's invite and activity rows.
 * handleResult forwards to applyInviteConfig, which writes straight into the fragment's
 * package-visible views and its inviteDesc field. Errors are dropped, so the rows keep whatever
 * state they had.
 */
package com.tencent.gamebible.personalcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetInviteCodeConfigRsp;

class InviteCodeCallback extends ActivityRequestCallback<TGetInviteCodeConfigRsp> {

    /**
     * Fragment whose rows this callback edits; InvitationBonusClickListener also reads it to get
     * an activity.
     */
    final PersonalCenterFragment2 owner;

    InviteCodeCallback(PersonalCenterFragment2 owner, Finishable ui) {
        super(ui);
        this.owner = owner;
    }

    @Override
    protected void handleError(int cookie, RequestType requestType, int errorNo, String errorMsg, Object... params) {

    }

    @Override
    protected void handleResult(int cookie, RequestType requestType, TGetInviteCodeConfigRsp rsp, Object... params) {
        applyInviteConfig(cookie, requestType, rsp, params);
    }

    protected void applyInviteConfig(int cookie, RequestType requestType, TGetInviteCodeConfigRsp rsp, Object... params) {
        if (rsp == null) {
            return;
        }
        // A null submit_cfg, or is_submit true, leaves the invite row untouched rather than hiding
        // it.
        if (rsp.submit_cfg != null && !rsp.submit_cfg.is_submit) {
            owner.inviteItem.setVisibility(View.VISIBLE);
            owner.inviteDivider.setVisibility(View.VISIBLE);
            owner.inviteDesc = rsp.submit_cfg.desc;
            // Empty tips leave the title-number view in its previous state.
            if (!TextUtils.isEmpty(rsp.submit_cfg.tips)) {
                TextView textView = owner.inviteItem.getItemTitleNum();
                textView.setVisibility(View.VISIBLE);
                textView.setText(rsp.submit_cfg.tips);
            }
        }
        if (rsp.act_cfg != null) {
            if (!TextUtils.isEmpty(rsp.act_cfg.act_url)) {
                owner.activityItem.setVisibility(View.VISIBLE);
                owner.activityDivider.setVisibility(View.VISIBLE);
                // Each response installs a new listener holding that rsp, replacing the one
                // before.
                owner.activityItem.setOnClickListener(new InvitationBonusClickListener(this, rsp));
            } else {
                owner.activityItem.setVisibility(View.GONE);
                owner.activityDivider.setVisibility(View.GONE);
            }
            // Tips are applied even when the URL was empty and the row was just hidden.
            if (!TextUtils.isEmpty(rsp.act_cfg.tips)) {
                TextView textView = owner.activityItem.getItemTitleNum();
                textView.setVisibility(View.VISIBLE);
                textView.setText(rsp.act_cfg.tips);
            }
        }
    }

}
