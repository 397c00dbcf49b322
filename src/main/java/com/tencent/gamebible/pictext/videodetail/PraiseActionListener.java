/*
 * Handles action type 3 as PictextActionListener does, and also switches the player's praise icon
 * to si, the drawable that setPictext uses for a praised post.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

class PraiseActionListener implements PictextActionView.ActionListener {
    final VideoDetailActivity activity;

    PraiseActionListener(VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public boolean onAction(int type, View view, PictextBean item) {
        if (type == 3) {
            // activity.pictext must already be loaded here.
            if (!activity.pictext.praiseFlag) {
                activity.praiseUserListController.startRefresh();
            }
            activity.postDeleteEvent(activity.pictextId);
            activity.playerController.setPraiseIcon(R.drawable.si);
        }
        return false;
    }
}
