/*
 * Applies server results for the check-in rank list to a PunchRankFragment. A Refresh result
 * replaces the fragment's data. A LoadMore result is appended to the existing rank list and takes
 * the new nextIndex. Afterwards the views are redrawn, nextIndex and hasMore are updated and the
 * pull-to-refresh state is closed. Errors only close the refresh state.
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.ArrayList;

class PunchRankRequestCallback extends ActivityRequestCallback {
    final PunchRankFragment fragment;

    PunchRankRequestCallback(PunchRankFragment fragment, Finishable owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType, Object result, Object[] extra) {
        // The cast is unchecked; the model delivers a PunchRankListData or null.
        onRankDataLoaded(cmdId, requestType, (PunchRankListData) result, extra);
    }

    protected void onRankDataLoaded(int cmdId, RequestType requestType, PunchRankListData rsp, Object... afterExtra) {
        switch (cmdId) {
            case 5204: {
                // A Refresh result replaces the data, even with null.
                if (requestType == RequestType.Refresh) {
                    this.fragment.punchRankData = rsp;
                } else if (requestType == RequestType.LoadMore) {
                    // With no data yet, the first page received is taken as a whole.
                    if (this.fragment.punchRankData == null) {
                        this.fragment.punchRankData = rsp;
                    } else if (rsp != null) {
                        if (this.fragment.punchRankData.rankList == null) {
                            this.fragment.punchRankData.rankList = new ArrayList();
                        }

                        // The next index is taken from the newest page, and its rows are added
                        // after the existing ones.
                        this.fragment.punchRankData.nextIndex = rsp.nextIndex;
                        if (rsp.rankList != null) {
                            this.fragment.punchRankData.rankList.addAll(rsp.rankList);
                        }
                    }
                }

                this.fragment.refreshViews();
                // When the data is null, the fragment keeps its previous nextIndex.
                if (this.fragment.punchRankData != null) {
                    this.fragment.nextIndex = this.fragment.punchRankData.nextIndex;
                }

                // A next index of -1 means no more pages; for example, next_index -1 gives hasMore
                // false and next_index 20 gives hasMore true.
                this.fragment.hasMore = this.fragment.nextIndex > -1;
                // Refresh results end the refresh with refreshWithState and load-more results with
                // finishRefresh.
                if (requestType == RequestType.Refresh) {
                    this.fragment.refreshWithState(true, this.fragment.hasMore, "");
                } else {
                    this.fragment.finishRefresh(true, this.fragment.hasMore, "");
                }
            }

            default:
                break;
        }
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType, int resultCode, String resultMsg, Object... extra) {
        // Only command 5204 is handled; both calls pass true for the last two flags and an empty
        // message.
        if (cmdId == 5204) {
            if (requestType == RequestType.Refresh) {
                this.fragment.refreshWithState(true, true, "");
            } else {
                this.fragment.finishRefresh(true, true, "");
            }
        }
    }
}
