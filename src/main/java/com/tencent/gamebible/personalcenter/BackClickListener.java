/*
 * Click handler that scrolls the personal center activity's list back to the top each time its
 * view is tapped.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    BackClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scrollToTop();
    }
}
