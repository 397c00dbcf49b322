/*
 * Invite-code entry screen used during registration. On creation it inflates its layout, reports
 * exposure, and either pre-fills a supplied code or, with none, quietly checks clipboard text of
 * up to 32 characters. The submit button then runs a visible check. Both checks go through
 * LoginManager and end in InviteCodeCallback, which uses this object's package fields and static
 * bridges; the listener gets the code once the server says it is valid.
 */
package com.tencent.gamebible.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseController;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

public class InviteCodeDialog extends BaseController {
  Button submitButton;
  private String inviteCode;
  /*package*/ InviteCodeListener listener;
  /*package*/ EditText editText;
  private TextView statusView;

  // Static bridges to the private methods for the listener and callback classes.
  static void displayError(InviteCodeDialog dialog, String msg) {
    dialog.showError(msg);
  }

  static void startInviteCodeCheck(InviteCodeDialog dialog, String inviteCode, boolean originInviteCode) {
    dialog.checkInviteCode(inviteCode, originInviteCode);
  }

  public InviteCodeDialog(String invitationCode, InviteCodeListener listener) {
    inviteCode = invitationCode;
    this.listener = listener;
  }

  @Override
  protected void onCreate2() {
    inflateView(R.layout.j6);
    AccessReportManager.getBeaconReporter().reportPageEvent((NamedItem) getActivity(), "coupon_activation_exposure");
    editText = (EditText) findView(R.id.a48);
    submitButton = (Button) findView(R.id.a4_);
    statusView = (TextView) findView(R.id.a49);

    if (TextUtils.isEmpty(inviteCode)) {
      String copiedText = DisplayUtils.getClipboardText();
      // Longer clipboard contents are never sent; for example, a 40-character string is skipped.
      if (!TextUtils.isEmpty(copiedText) && copiedText.length() <= 32) {
        checkInviteCode(copiedText, false);
      }
    } else {
      editText.setText(inviteCode);
      AccessReportManager.getBeaconReporter().reportPageEvent((NamedItem) getActivity(), "coupon_activation_auto_complete");
      // A pre-filled code makes the button usable without any typing.
      submitButton.setEnabled(true);
    }

    // Listeners are attached after the pre-fill, so setting the supplied code above does not reach
    // the text watcher.
    editText.addTextChangedListener(new InviteCodeTextWatcher(this));
    submitButton.setOnClickListener(new InviteCodeClickListener(this));
  }

  private void showError(String msg) {
    statusView.setVisibility(View.VISIBLE);
    statusView.setText(msg);
  }

  /*package*/ final void hideError() {
    // INVISIBLE rather than GONE keeps the status row's space, so the layout does not shift when
    // the error comes and goes.
    statusView.setVisibility(View.INVISIBLE);
  }

  /**
   * This dialog serves as both owner and Finishable, and the callback records the code so its
   * result handling can use it.
   */
  private void checkInviteCode(String inviteCode, boolean originInviteCode) {
    LoginManager.getInstance().checkInviteCode(inviteCode,
            new InviteCodeCallback(this, this, originInviteCode, inviteCode));
  }

  public interface InviteCodeListener {
    void onInviteCodeConfirmed(String inviteCode);
  }
}
