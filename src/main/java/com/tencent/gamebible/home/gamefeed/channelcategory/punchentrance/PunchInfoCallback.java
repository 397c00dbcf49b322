package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;

/**
 * Fills the adapter from the game's punch channel list. On error it keeps any existing list, or
 * falls back to a single "more" entry.
 */
class PunchInfoCallback
        extends ActivityRequestCallback {
    final PunchEntranceListActivity activity;

    PunchInfoCallback(PunchEntranceListActivity paramPunchEntranceListActivity, Finishable paramFinishable) {
        super(paramFinishable);
        this.activity = paramPunchEntranceListActivity;
    }

    public void applyPunchInfo(int paramInt, RequestType paramRequestType, GamePunchInfo paramGamePunchInfo, Object... paramVarArgs) {
        if (this.activity.isFinishing()) {
            return;
        }
        // This is stored even when null, so a null reply clears earlier info. refreshPunchCards
        // still runs after it.
        this.activity.punchInfo = paramGamePunchInfo;
        if ((this.activity.punchInfo != null) && (this.activity.punchInfo.pindaoList != null)) {
            // The adapter keeps its previous data when the reply or its list is null.
            this.activity.adapter.setData(this.activity.punchInfo.pindaoList);
            this.activity.adapter.setMode(this.activity.punchInfo.followPindaoNumber);
        }
        this.activity.refreshPunchCards();
    }

    @Override
    public void handleError(int paramInt1, RequestType paramRequestType, int paramInt2, String paramString, Object... paramVarArgs) {
        if (this.activity.isFinishing()) {
            return;
        }
        // fall back to a list holding only the "more" entry
        if ((this.activity.punchInfo == null) || (this.activity.punchInfo.pindaoList == null) || (this.activity.punchInfo.pindaoList.size() == 0)) {
            // A non-empty earlier list is kept as it is. Only a missing or empty one is replaced.
            this.activity.punchInfo = new GamePunchInfo();
            // The activity's gameId and gameTitle fill in what the failed reply would have
            // supplied.
            this.activity.punchInfo.gameId = this.activity.gameId;
            this.activity.punchInfo.gameName = this.activity.gameTitle;
            this.activity.punchInfo.pindaoList.add(GamePunchItemInfo.createmMoreItem());
            this.activity.adapter.setData(this.activity.punchInfo.pindaoList);
        }
        // Cards are refreshed on every error, whether or not the fallback was built.
        this.activity.refreshPunchCards();
    }

    @Override
    public void handleResult(int paramInt, RequestType paramRequestType, Object paramObject, Object[] paramArrayOfObject) {
        applyPunchInfo(paramInt, paramRequestType, (GamePunchInfo) paramObject, paramArrayOfObject);
    }
}
