/*
 * Closes the detail activity when its pictext is deleted through the action dialogs. The deleted
 * bean argument is not used.
 */
package com.tencent.gamebible.pictext;

import com.tencent.gamebible.feeds.PictextActionDialogs;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

/*package*/
class FinishCallback implements PictextActionDialogs.PictextDeleteListener {
    final PictextDetailActivity activity;

    FinishCallback(PictextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictextDeleted(PictextBean bean) {
        activity.finish();
    }
}
