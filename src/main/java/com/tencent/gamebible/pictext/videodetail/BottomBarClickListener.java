package com.tencent.gamebible.pictext.videodetail;

import android.view.View;

/**
 * A click on the error view loads the post again, with the loading dialog; the clicked view is not
 * checked.
 */
class BottomBarClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    BottomBarClickListener(VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.commentListController.loadDetail(true);
    }
}
