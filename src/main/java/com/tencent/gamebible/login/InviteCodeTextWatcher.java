package com.tencent.gamebible.login;

import com.tencent.gamebible.widget.SimpleTextWatcher;


/*package*/ class InviteCodeTextWatcher extends SimpleTextWatcher {
  final InviteCodeDialog owner;

  /*package*/ InviteCodeTextWatcher(InviteCodeDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Typing clears the last error; submit is enabled while there is some text.
    owner.hideError();
    owner.submitButton.setEnabled(s.length() > 0);
  }

}
