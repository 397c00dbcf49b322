/*
 * Publish listener for the tag page. After the adapter's own success handling runs, a publish that
 * reports a non-null bean triggers a reload of the tag info.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PublishCallback extends PublishListener.PublishListenerAdapter {
    final TagFlowListActivity activity;

    PublishCallback(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
        super.onPublishSuccess(bean);
        if (bean != null) {
            activity.refreshTagInfo();
        }
    }
}
