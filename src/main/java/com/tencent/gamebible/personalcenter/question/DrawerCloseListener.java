/*
 * When the result page's drawer closes, its hint text and arrow switch to the sd string and the v7
 * image, the pair that DrawerOpenListener replaces on opening.
 */
package com.tencent.gamebible.personalcenter.question;

import android.widget.SlidingDrawer;

import com.tencent.gamebible.R;

class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener{

    final AnswerResultActivity activity;

    DrawerCloseListener(AnswerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed() {
        activity.drawerHintText.setText(activity.getString(R.string.sd));
        activity.drawerArrowView.setImageResource(R.drawable.v7);
    }
}
