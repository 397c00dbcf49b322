/*
 * Routes taps from the two button ids wired in LoginView to the owner's ActionListener, calling
 * the primary action for one id and the secondary action for the other.
 */
package com.tencent.gamebible.login;

import android.view.View;

import com.tencent.gamebible.R;

class ViewClickHandler implements View.OnClickListener {

    final LoginView owner;

    ViewClickHandler(LoginView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        // A tap on any other id, or one that arrives while no listener is set, is ignored.
        switch (v.getId()) {
            case R.id.sm:
                if (owner.actionListener != null) {
                    owner.actionListener.onPrimaryClick();
                }
                break;
            case R.id.a4a:
                if (owner.actionListener != null) {
                    owner.actionListener.onSecondaryClick();
                }
                break;
        }
    }
}
