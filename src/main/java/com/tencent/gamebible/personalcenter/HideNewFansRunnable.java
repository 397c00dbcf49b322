/*
 * Runnable that hides the fragment's new-fans badge view when it runs, the same view the request
 * callback shows for new fans.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

class HideNewFansRunnable implements Runnable {

    final PersonalCenterFragment2 host;

    HideNewFansRunnable(PersonalCenterFragment2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.messageCountView.setVisibility(View.GONE);
    }
}
