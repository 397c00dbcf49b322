/*
 * Submit button handler for the invitation dialog. It reports a click event and hides the
 * keyboard. If the trimmed input is not blank, it sends the untrimmed text through the dialog's
 * InvitationCodeManager with a callback tied to the dialog's activity. Blank input only shows a
 * prompt toast.
 */
package com.tencent.gamebible.personalcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.core.base.Finishable;

import unnamed.AccessReportManager;

/**
 * Invoke invitation code submit request when user click the button.
 */
class InvitationCodeSubmitListener implements View.OnClickListener {
    final InvitationCodeDialog dialog;
    final EditText input;

    InvitationCodeSubmitListener(InvitationCodeDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // Reported on every click, including clicks with blank input.
        AccessReportManager.getBeaconReporter().reportCustomEvent("self", "invitation_write");
        // The trim below is used only for the emptiness check, so leading or trailing spaces are
        // sent as typed; for example " AB " is sent with its spaces.
        String code = input.getText().toString();
        InputMethodUtils.hideSoftInput(ComponentContext.getContext(), input);
        if (!TextUtils.isEmpty(code.trim())) {
            // The value of dialog.getActivity() must implement Finishable, or the cast throws.
            dialog.invitationCodeManager.submitInviteCode(code,
                    new InvitationCodeSubmitCallback(this, (Finishable) dialog.getActivity()));
        } else {
            DisplayUtils.showToast("请输入邀请码");
        }
    }
}
