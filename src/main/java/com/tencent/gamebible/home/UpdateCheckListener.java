package com.tencent.gamebible.home;

import com.tencent.gamebible.update.UpdateChecker;

import unnamed.ConditionalLog;

class UpdateCheckListener implements UpdateChecker.UpdateCheckListener {

    final HomeActivity activity;

    UpdateCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckFinished(boolean needUpgrade) {
        // The prompt itself is shown by UpdateChecker; home only notes the result.
        ConditionalLog.debug(HomeActivity.TAG, "onCheckFinished needUpgrade:" + needUpgrade);
    }
}
