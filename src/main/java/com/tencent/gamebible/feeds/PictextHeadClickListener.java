/*
 * Click handler for a post header that opens the post author's personal center for two specific
 * view ids and ignores clicks on other views.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class PictextHeadClickListener implements View.OnClickListener {
    final PictextHeadView headView;

    PictextHeadClickListener(PictextHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View view) {

        // Rapid repeated clicks are dropped so the profile screen is not started twice.
        if (InputMethodUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {

            case R.id.a5o:
            case R.id.a5p:
                // uid is read from headView.bean at click time, so it follows whatever bean the
                // header currently shows.
                PersonalCenterActivity.start(headView.getContext(), headView.bean.uid);
                break;

            default:
                break;
        }
    }
}
