/*
 * Brings up the soft keyboard for whichever view of ModifyMoodActivity holds focus.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;

class HideKeyboardRunnable implements Runnable {

    final ModifyMoodActivity activity;

    HideKeyboardRunnable(ModifyMoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs after a 100 ms delay from onResume, so the edit text has had time to take focus.
        View view = activity.getCurrentFocus();
        InputMethodUtils.showSoftInput(activity, view);
    }
}
