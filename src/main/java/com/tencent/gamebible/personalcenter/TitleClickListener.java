package com.tencent.gamebible.personalcenter;

import android.view.View;

/**
 * A tap on the title scrolls the profile list back to its top.
 */
class TitleClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    TitleClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scrollToTop();
    }
}
