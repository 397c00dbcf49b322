/*
 * Pull-to-refresh listener for the tag page. It turns each of the two pull callbacks into a load
 * and logs it to the beacon reporter with the page's tag id as a string property.
 */
package com.tencent.gamebible.tag;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.gamebible.app.base.NoOpPullListener;

import unnamed.AccessReportManager;

class PullRefreshListener extends NoOpPullListener {
    final TagFlowListActivity activity;

    PullRefreshListener(TagFlowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullRelease(BasePullToRefresh refreshView) {
        // A pull release restarts loading from the related-master request and reports push_down.
        activity.loadRelatedMaster();
        AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "push_down",
                AccessReportManager.PropertiesBuilder.create()
                        .addString("tag_id", String.valueOf(activity.tagId)).build());
    }

    @Override
    public void onPullReset(BasePullToRefresh refreshView) {
        // A reset appends the next feed page and reports push_up.
        activity.loadMoreFeeds();
        AccessReportManager.getBeaconReporter().reportPageEventProps(activity, "push_up",
                AccessReportManager.PropertiesBuilder.create()
                        .addString("tag_id", String.valueOf(activity.tagId)).build());
    }
}
