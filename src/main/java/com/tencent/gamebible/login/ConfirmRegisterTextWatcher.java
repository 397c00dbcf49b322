/*
 * Watches the nickname field of ConfirmRegisterView and reads and writes that view's
 * package-visible fields directly. Once the text differs from the view's stored userName, it
 * re-enables the OK button and clears the name status message. Only onTextChanged does any work.
 */
package com.tencent.gamebible.login;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.ConditionalLog;

/*package*/ class ConfirmRegisterTextWatcher implements TextWatcher {
    final ConfirmRegisterView view;

    /*package*/ ConfirmRegisterTextWatcher(ConfirmRegisterView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ConditionalLog.debug(ConfirmRegisterView.TAG, "morgan >> confirm register dialog " +
                "handleUserNameChaned > onTextChanged [ CharSequence : " + s +
                " ] [ start : " + start +
                " ] [ count : " + count +
                " ]");
        // Text equal to the view's userName changes nothing, so whatever state the button and
        // status hold for that name is kept.
        if (!s.toString().equals(view.userName)) {
            // Each change is applied only when needed, so the debug log records only real
            // transitions.
            if (!view.okButton.isEnabled()) {
                ConditionalLog.debug(ConfirmRegisterView.TAG ,
                        "morgan >> confirm register dialog addTextChangedListener set ok button enable!");
                view.setOkButtonAviable(true);
            }
            if (!"".equals(view.nameStatusText.getText())) {
                ConditionalLog.debug(ConfirmRegisterView.TAG ,
                        "morgan >> confirm register dialog addTextChangedListener set status empty!");
                view.nameStatusText.setText("");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
