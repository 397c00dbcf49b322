/*
 * Receives the rank data requested after a successful punch and writes the user's rank into the
 * current page's item. handleResult casts the result to PunchRankListData and passes it to
 * updateRankInfo. That method reports an event, then updates the item only if it still belongs to
 * the channel in the reply. It then schedules PunchRankRefreshRunnable for 500 ms later to rebind
 * the card.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.home.PunchRankListData;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;

class PunchRankCallback
        extends ActivityRequestCallback {
    final PunchEntranceListActivity activity;

    PunchRankCallback(PunchEntranceListActivity activity, Finishable owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Object result, Object[] extra) {
        updateRankInfo(seqNo, type, (PunchRankListData) result, extra);
    }

    protected void updateRankInfo(int seqNo, RequestType type, PunchRankListData rankData, Object... extra) {
        if (this.activity.isFinishing()) {
            return;
        }
        // The event is reported for every reply while the activity is not finishing, before the
        // null checks, so it fires even when rankData is empty.
        this.activity.reportEvent(this.activity, "punch_button_click");
        if ((rankData == null) || (rankData.userPunchInfo == null) || (this.activity.adapter == null)) {
            return;
        }
        GamePunchItemInfo item = this.activity.adapter.getItem(this.activity.currentPage);
        // The id check drops replies for a channel the user has since paged away from.
        if ((item != null) && (item.pindaoInfo != null) && (item.pindaoInfo.pindao_id == rankData.channelId)) {
            item.rank = rankData.userPunchInfo.rank_index;
            ThreadPool.postDelayed(new PunchRankRefreshRunnable(this), 500L);
        }
    }
}
