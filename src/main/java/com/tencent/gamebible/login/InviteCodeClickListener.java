/*
 * Submit-button handler of InviteCodeDialog. It reports the click, then shows an error for an
 * empty trimmed code or starts a server check with the flag true, so InviteCodeCallback visibly
 * confirms or rejects the code.
 */
package com.tencent.gamebible.login;

import android.text.TextUtils;
import android.view.View;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

/*package*/ class InviteCodeClickListener implements View.OnClickListener {
  final InviteCodeDialog owner;

  /*package*/ InviteCodeClickListener(InviteCodeDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    String inviteCode = owner.editText.getText().toString().trim();

    NamedItem page = (NamedItem) owner.getActivity();
    AccessReportManager.getBeaconReporter()
            .reportPageEvent(page, "coupon_activation_active_button");

    if (TextUtils.isEmpty(inviteCode)) {
      InviteCodeDialog.displayError(owner, "请输入邀请码");
    } else {
      InviteCodeDialog.startInviteCodeCheck(owner, inviteCode, true);
    }
  }
}
