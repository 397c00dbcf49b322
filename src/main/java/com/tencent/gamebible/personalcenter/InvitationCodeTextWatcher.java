package com.tencent.gamebible.personalcenter;

import com.tencent.gamebible.widget.SimpleTextWatcher;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

/**
 * Enables the submit button only while the code field holds something other than whitespace.
 */
class InvitationCodeTextWatcher extends SimpleTextWatcher {
    final InvitationCodeDialog dialog;
    final View submit;

    InvitationCodeTextWatcher(InvitationCodeDialog dialog, View submit) {
        this.dialog = dialog;
        this.submit = submit;
    }

    @Override
    public void afterTextChanged(Editable s) {
        submit.setEnabled(s != null && !TextUtils.isEmpty(s.toString().trim()));
    }
}
