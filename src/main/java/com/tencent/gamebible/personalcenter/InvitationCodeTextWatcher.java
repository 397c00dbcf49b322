package com.tencent.gamebible.personalcenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Enables the submit button only while the code field holds something other than whitespace.
 */
class InvitationCodeTextWatcher implements TextWatcher {
    final InvitationCodeDialog dialog;
    final View submit;

    InvitationCodeTextWatcher(InvitationCodeDialog dialog, View submit) {
        this.dialog = dialog;
        this.submit = submit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        submit.setEnabled(s != null && !TextUtils.isEmpty(s.toString().trim()));
    }
}
