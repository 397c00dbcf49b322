/*
 * Handles action type 3 from the post action view on the detail page. It refreshes the praise user
 * list if the post is not praised yet, then posts an event for the post id.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

class PictextActionListener implements PictextActionView.ActionListener {
    final VideoDetailActivity activity;

    PictextActionListener(VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public boolean onAction(int type, View view, PictextBean item) {
        // activity.pictext must be loaded before type 3 arrives; other types do nothing.
        if (type == 3) {
            if (!activity.pictext.praiseFlag) {
                activity.praiseUserListController.startRefresh();
            }
            activity.postDeleteEvent(activity.pictextId);
        }
        return false;
    }
}
