/*
 * Handles the end of a publish for the game file detail screen; start, progress, failure and
 * cancel do nothing. On success it rebuilds the activity's tag list from the published config,
 * with the shown game as the leading entry. It then posts SignTextRunnable to the UI thread to
 * show the published sign text.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

import java.util.ArrayList;
import java.util.List;

class DetailPublishListener implements PublishListener {
    /**
     * The screen whose itemAdapter, fileInfo and signText this listener reads and updates.
     */
    final GameFileDetailActivity activity;

    DetailPublishListener(GameFileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublishStart(PublishBean bean) {

    }

    @Override
    public void onPublishProgress(PublishBean bean, float progress) {

    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
        // Without a makeFriend config there is nothing to show, so neither the tag list nor the
        // sign text is touched.
        if(bean.makeFriend == null || bean.makeFriend.config == null) {
            return;
        }

        if(bean.makeFriend.config.vt_tag != null) {
            List<TGameTagConfig> tagConfigList = new ArrayList<>();
            List<TGameTagConfig> temp = bean.makeFriend.config.vt_tag;
            {
                // Example: published tags [A, B] become [game entry, A, B]. The game entry has no
                // input when the activity has no game info.
                TGameTagConfig config = new TGameTagConfig();
                config.group_name = "游戏";
                if(activity.fileInfo != null && activity.fileInfo.tMyGameInfo != null) {
                    config.input = activity.fileInfo.tMyGameInfo.game_name;
                }

                tagConfigList.add(config);
            }

            if(temp != null) {
                for(int i = 0; i < temp.size(); i++) {
                    tagConfigList.add(temp.get(i));
                }
            }

            activity.itemAdapter.setItems(tagConfigList);
            activity.itemAdapter.notifyDataSetChanged();
        }

        ThreadPool.runOnUiThread(new SignTextRunnable(this, bean));

    }

    @Override
    public void onPublishFailure(PublishBean bean) {

    }

    @Override
    public void onPublishCancelled(PublishBean bean) {

    }
}
