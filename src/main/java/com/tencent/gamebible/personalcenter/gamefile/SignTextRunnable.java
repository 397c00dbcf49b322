/*
 * Puts the sign from a published config into the detail activity's sign text, run on the UI thread
 * after DetailPublishListener.onPublishSuccess.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import com.tencent.gamebible.publish.business.PublishBean;

final class SignTextRunnable implements Runnable {
    final DetailPublishListener owner;
    final PublishBean bean;

    SignTextRunnable(DetailPublishListener owner, PublishBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {

        // makeFriend.config is non-null here because onPublishSuccess returns before posting when
        // it is missing.
        owner.activity.signText.setText(bean.makeFriend.config.sign);
    }
}
