/*
 * When the presenter is created, posts one jump per channel schema URL, spaced 300 ms apart so the
 * jumps run one after another.
 */
package com.tencent.gamebible.app.operation.activity;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.app.base.BaseActivityPresenter;

import java.util.List;

import unnamed.StartRequestManager;

public class StaggeredJumpTask extends BaseActivityPresenter {

    @Override
    protected void onCreate2() {
        super.onCreate2();

        final List<String> urls = StartRequestManager.getChannelPkgSchemaUrls();
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);

            // The delay grows with position: the first URL runs after 300 ms, the third after 900
            // ms, and an empty list posts nothing.
            ThreadPool.getInstance().postDelayed(new JumpRunnable(this, url), 300 * (i + 1));
        }
    }
}
