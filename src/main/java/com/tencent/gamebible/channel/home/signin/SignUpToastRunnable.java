/*
 * Shows the sign-up toast when run on the UI thread. It passes the application context from
 * ComponentContext, not an activity, together with the info captured when the runnable was built.
 */
package com.tencent.gamebible.channel.home.signin;

import com.tencent.component.ComponentContext;

class SignUpToastRunnable implements Runnable {
    final ChannelSignUpManager manager;
    final ChannelSignUpInfo info;

    SignUpToastRunnable(ChannelSignUpManager manager, ChannelSignUpInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        ChannelSignUpManager.showSignUpToast(ComponentContext.getContext(), this.info);
    }
}
