/*
 * When the result page's drawer opens, its hint text and arrow switch to the rz string and the tf
 * image; DrawerCloseListener restores sd and v7 on closing.
 */
package com.tencent.gamebible.personalcenter.question;

import android.widget.SlidingDrawer;

import com.tencent.gamebible.R;

class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener{

    final AnswerResultActivity activity;

    DrawerOpenListener(AnswerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened() {
        activity.drawerHintText.setText(activity.getString(R.string.rz));
        activity.drawerArrowView.setImageResource(R.drawable.tf);
    }
}
