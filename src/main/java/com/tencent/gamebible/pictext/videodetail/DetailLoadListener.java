/*
 * Reacts to loading the video post detail. On success it stores the post on the activity, shows
 * the page and starts the player; on error it chooses a page state or a toast.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.text.TextUtils;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.BasePictextDetailController;

class DetailLoadListener implements BasePictextDetailController.DetailListener {
    final VideoDetailActivity activity;

    DetailLoadListener(VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public void onLoaded(PictextBean pictextBean) {
        activity.pictext = pictextBean;
        activity.showContent();
        activity.playerController.setPictext(activity.pictext);
        // autoPlay is one-shot. The first load requests danmu from second 0 with clearing on and
        // no stream url, then the flag drops so reloads skip it.
        if (activity.autoPlay) {
            activity.playerController.requestDanmu(0, String.valueOf(activity.pictextId), true, false);
            activity.autoPlay = false;
        }

        if (activity.pictext != null && activity.pictext.videoInfo != null) {
            if (!TextUtils.isEmpty(activity.pictext.videoInfo.srcUrl)) {
                // The cover is set only once, and only when the picture path is non-empty. The
                // source is set again on every load that has a non-empty url.
                if (activity.pictext.videoInfo.picture != null && !TextUtils.isEmpty(activity.pictext.videoInfo
                        .picture.path) && activity.coverPending) {
                    activity.videoPlayer.setCover(activity.pictext.videoInfo.picture.path);
                    activity.coverPending = false;
                }
                activity.videoPlayer.setSource(null, activity.pictext.videoInfo.srcUrl, true);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        // An error only replaces the page while nothing has loaded yet, and code 200010 (an empty
        // batch) keeps the loading view. After a load, content stays and the message is toasted.
        if (activity.pictext == null) {
            if (code == 200010) {
                activity.showLoadingState();
            } else {
                activity.showError();
            }
        } else {
            DisplayUtils.showToast(message);
        }
    }
}
