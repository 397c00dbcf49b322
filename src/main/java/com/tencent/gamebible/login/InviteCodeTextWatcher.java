package com.tencent.gamebible.login;

import android.text.Editable;
import android.text.TextWatcher;

/*package*/ class InviteCodeTextWatcher implements TextWatcher {
  final InviteCodeDialog owner;

  /*package*/ InviteCodeTextWatcher(InviteCodeDialog owner) {
    this.owner = owner;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Typing clears the last error; submit is enabled while there is some text.
    owner.hideError();
    owner.submitButton.setEnabled(s.length() > 0);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
