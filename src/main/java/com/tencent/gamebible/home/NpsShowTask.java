package com.tencent.gamebible.home;

import com.tencent.gamebible.nps.NpsDialog;

class NpsShowTask implements Runnable {

    final HomeActivity activity;

    NpsShowTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Asks the server whether the NPS survey is due; the dialog itself is shown on the UI
        // thread by the request's callback.
        NpsDialog.NpsDialogLauncher.tryShow(activity);
    }
}
