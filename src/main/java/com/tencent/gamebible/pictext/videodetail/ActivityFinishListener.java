/*
 * Closes the video detail activity as soon as the post it shows is reported deleted; the deleted
 * bean itself is not read.
 */
package com.tencent.gamebible.pictext.videodetail;

import com.tencent.gamebible.feeds.PictextActionDialogs;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

class ActivityFinishListener implements PictextActionDialogs.PictextDeleteListener {
    final VideoDetailActivity activity;

    ActivityFinishListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictextDeleted(PictextBean pictextBean) {
        activity.finish();
    }
}
