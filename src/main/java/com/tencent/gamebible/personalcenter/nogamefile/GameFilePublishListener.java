/*
 * Acts for GameFileListFragment on publish events. Only a successful publish does anything: it
 * restarts the fragment's first-page load so that a newly published item can appear. Start,
 * progress, failure and cancellation are ignored.
 */
package com.tencent.gamebible.personalcenter.nogamefile;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class GameFilePublishListener implements PublishListener {
    final GameFileListFragment fragment;

    GameFilePublishListener(GameFileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPublishStart(PublishBean bean) {
    }

    @Override
    public void onPublishProgress(PublishBean bean, float progress) {
    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
        fragment.startRefresh();
    }

    @Override
    public void onPublishFailure(PublishBean bean) {
    }

    @Override
    public void onPublishCancelled(PublishBean bean) {
    }
}
