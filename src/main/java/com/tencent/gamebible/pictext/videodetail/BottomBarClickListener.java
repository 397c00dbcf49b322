package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

/**
 * Any click opens the comment list; the clicked view is not checked.
 */
class BottomBarClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    BottomBarClickListener(VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.commentListController.show(true);
    }
}
