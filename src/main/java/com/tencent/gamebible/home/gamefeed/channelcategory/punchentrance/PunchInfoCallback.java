/*
 * Loads the result of the punch-info request into the activity's adapter. handleResult casts the
 * result to GamePunchInfo and passes it to applyPunchInfo. That method replaces the activity's
 * punchInfo and, when the info carries a pindaoList, sets the adapter's data and mode. handleError
 * keeps any existing non-empty list; otherwise it builds a GamePunchInfo from the activity's
 * gameId and gameTitle. Both paths finish by calling refreshPunchCards.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;

class PunchInfoCallback
        extends ActivityRequestCallback {
    final PunchEntranceListActivity activity;

    PunchInfoCallback(PunchEntranceListActivity activity, Finishable owner) {
        super(owner);
        this.activity = activity;
    }

    public void applyPunchInfo(int seqNo, RequestType type, GamePunchInfo punchInfo, Object... extra) {
        if (this.activity.isFinishing()) {
            return;
        }
        // The value is assigned even when it is null, so a null result clears the earlier data
        // while the adapter keeps what it had.
        this.activity.punchInfo = punchInfo;
        if ((this.activity.punchInfo != null) && (this.activity.punchInfo.pindaoList != null)) {
            this.activity.adapter.setData(this.activity.punchInfo.pindaoList);
            // The mode is set from followPindaoNumber, the count of channels the user has joined.
            this.activity.adapter.setMode(this.activity.punchInfo.followPindaoNumber);
        }
        this.activity.refreshPunchCards();
    }

    @Override
    public void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
        if (this.activity.isFinishing()) {
            return;
        }
        // fall back to a list holding only the "more" entry
        if ((this.activity.punchInfo == null) || (this.activity.punchInfo.pindaoList == null) || (this.activity.punchInfo.pindaoList.size() == 0)) {
            this.activity.punchInfo = new GamePunchInfo();
            this.activity.punchInfo.gameId = this.activity.gameId;
            this.activity.punchInfo.gameName = this.activity.gameTitle;
            // This add only works if a new GamePunchInfo starts with a non-null pindaoList.
            this.activity.punchInfo.pindaoList.add(GamePunchItemInfo.createmMoreItem());
            this.activity.adapter.setData(this.activity.punchInfo.pindaoList);
        }
        this.activity.refreshPunchCards();
    }

    @Override
    public void handleResult(int seqNo, RequestType type, Object result, Object[] extra) {
        // A result that is not a GamePunchInfo throws ClassCastException here.
        applyPunchInfo(seqNo, type, (GamePunchInfo) result, extra);
    }
}
