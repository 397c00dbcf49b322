package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.home.PunchRankListData;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;

/**
 * Stores the user's rank from a punch-rank reply on the current page's item, then schedules a
 * redraw of that page.
 */
class PunchRankCallback
        extends ActivityRequestCallback {
    final PunchEntranceListActivity activity;

    PunchRankCallback(PunchEntranceListActivity paramPunchEntranceListActivity, Finishable paramFinishable) {
        super(paramFinishable);
        this.activity = paramPunchEntranceListActivity;
    }

    @Override
    protected void handleResult(int paramInt, RequestType paramRequestType, Object paramObject, Object[] paramArrayOfObject) {
        updateRankInfo(paramInt, paramRequestType, (PunchRankListData) paramObject, paramArrayOfObject);
    }

    protected void updateRankInfo(int paramInt, RequestType paramRequestType, PunchRankListData paramPunchRankListData, Object... paramVarArgs) {
        // A finishing activity gets neither the report nor any UI change.
        if (this.activity.isFinishing()) {
            return;
        }
        // The event is reported even when the reply carries no rank.
        this.activity.reportEvent(this.activity, "punch_button_click");
        if ((paramPunchRankListData == null) || (paramPunchRankListData.userPunchInfo == null) || (this.activity.adapter == null)) {
            return;
        }
        GamePunchItemInfo localGamePunchItemInfo = this.activity.adapter.getItem(this.activity.currentPage);
        // The user may have swiped away before the reply came. The rank is stored only if the
        // current page is still the punched channel.
        if ((localGamePunchItemInfo != null) && (localGamePunchItemInfo.pindaoInfo != null) && (localGamePunchItemInfo.pindaoInfo.pindao_id == paramPunchRankListData.channelId)) {
            localGamePunchItemInfo.rank = paramPunchRankListData.userPunchInfo.rank_index;
            // The redraw runs 500 ms later on the thread pool and checks the activity state again
            // at that point.
            ThreadPool.postDelayed(new PunchRankRefreshRunnable(this), 500L);
        }
    }
}
