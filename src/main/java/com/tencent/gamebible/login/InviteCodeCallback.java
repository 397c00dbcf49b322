/*
 * Receives the result of an invite-code check and acts in one of two modes set at construction.
 * When isAutoComplete is true, the value the click listener passes, a valid code hides the error
 * and goes to the dialog's listener, an invalid one shows an error, and request errors are
 * toasted. Otherwise, as for the clipboard check, a valid code is filled into the field and
 * reported, and invalid codes and errors are ignored.
 */
package com.tencent.gamebible.login;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

/*package*/ class InviteCodeCallback extends ActivityRequestCallback {
  final boolean isAutoComplete;
  final String inviteCode;
  final InviteCodeDialog owner;

  /*package*/ InviteCodeCallback(InviteCodeDialog owner, Finishable activity, boolean isAutoComplete, String inviteCode) {
    super(activity);
    this.owner = owner;
    this.isAutoComplete = isAutoComplete;
    this.inviteCode = inviteCode;
  }

  @Override
  protected void handleResult(int actionId, RequestType type, Object resp, Object[] args) {
    // The response is the Boolean validity that LoginManager.handleCheckInviteCodeResponse
    // produces.
    handleCheckResult(actionId, type, (Boolean)resp, args);
  }

  protected void handleCheckResult(int actionId, RequestType type, Boolean valid, Object... args) {
    if (isAutoComplete) {
      if (valid) {
        owner.hideError();
        if (owner.listener != null) {
          owner.listener.onInviteCodeConfirmed(inviteCode);
        }
      } else {
        InviteCodeDialog.displayError(owner, "该邀请码无效，请重新输入");
      }
    } else {
      if (!valid) {
        return;
      }

      owner.editText.setText(inviteCode);
      // The dialog's activity must be a NamedItem, or the cast throws.
      NamedItem page = (NamedItem) owner.getActivity();
      AccessReportManager.getBeaconReporter()
              .reportPageEvent(page, "coupon_activation_auto_complete");
    }
  }

  @Override
  protected void handleError(int actionId, RequestType type, int code, String msg, Object...args) {
    if (isAutoComplete) {
      DisplayUtils.showToast(msg);
    }
  }
}
