/*
 * Reloads the GameFileListActivity's game files after a publish succeeds, calling
 * gameFileManager.loadUserGameFiles with the activity's userId and dataCallback; start, progress,
 * failure and cancel events are ignored.
 */
package com.tencent.gamebible.personalcenter.label;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PublishCallback implements PublishListener {
    final GameFileListActivity activity;

    PublishCallback(GameFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublishStart(PublishBean publishBean) {
    }

    @Override
    public void onPublishProgress(PublishBean publishBean, float v) {
    }

    @Override
    public void onPublishSuccess(PublishBean publishBean) {
        // The reload is skipped when the activity has no gameFileManager.
        if (activity.gameFileManager != null) {
            activity.gameFileManager.loadUserGameFiles(activity.userId, activity.dataCallback);
        }
    }

    @Override
    public void onPublishFailure(PublishBean publishBean) {
    }

    @Override
    public void onPublishCancelled(PublishBean publishBean) {
    }
}
