/*
 * Applies one page of followed games to a FollowGameListFragment. A reply arriving after the
 * fragment started finishing is dropped. Otherwise the empty view is enabled and the list is
 * replaced or extended. The reply's context is saved as the fragment's keyword for the next
 * request. Each followed game's simple info is turned into a TGameBriefInfo.
 */
package com.tencent.gamebible.game.category;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGameBriefInfo;
import com.tencent.gamebible.jce.GameProto.TFollowGameInfo;
import com.tencent.gamebible.jce.GameProto.TGetFollowGameListRsp;

import java.util.ArrayList;
import java.util.List;

class FollowListCallback extends ActivityRequestCallback {
    final FollowGameListFragment fragment;
    /**
     * Holds the fragment's isRefresh flag: true for a pull up that appends the next page, false
     * for a pull down that reloads from the start.
     */
    final boolean append;

    FollowListCallback(FollowGameListFragment fragment, Finishable finishable, boolean append) {
        super(finishable);
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    protected void handleResult(int seq, RequestType type, Object data, Object... extras) {
        if (fragment.isFinishing()) {
            return;
        }

        // The empty view is turned on only once a reply or error has arrived, so an empty list is
        // not shown as "no games" while loading.
        fragment.getListView().setEmptyViewEnable(true);

        if (extras != null && extras.length > 0) {
            TGetFollowGameListRsp resp = (TGetFollowGameListRsp) extras[0];
            if (resp != null) {
                if (!append) {
                    fragment.adapter.clear();
                }
                // The fragment sends this cursor back on the next pull up; a pull down resets it
                // to the empty string.
                fragment.keyword = resp.context;

                List<TGameBriefInfo> data2 = new ArrayList<>();
                for (TFollowGameInfo info : resp.followGameList) {
                    TGameBriefInfo brief = new TGameBriefInfo();
                    brief.icon = info.stGameSimpleInfo.icon;
                    brief.gameId = info.stGameSimpleInfo.gameId;
                    brief.gameName = info.stGameSimpleInfo.gameName;
                    // showWords becomes the brief's introduce text, which the list shows as the
                    // game's description.
                    brief.introduce = info.stGameSimpleInfo.showWords;
                    data2.add(brief);
                }
                fragment.adapter.addAll(data2);

            }
        }
        // Refreshing is marked successful even when the reply had no extras or no body.
        fragment.getListView().setRefreshComplete(true);
    }

    @Override
    protected void handleError(int seq, RequestType type, int result, String msg, Object... extras) {
        fragment.getListView().setEmptyViewEnable(true);
        fragment.getListView().setRefreshComplete(false);
    }
}
