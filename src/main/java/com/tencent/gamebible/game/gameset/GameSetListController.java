/*
 * Drives the game-set list. In onCreate2 it creates the adapter and request, fills the adapter
 * from the local cache, and installs the item click listener. startRefresh always requests the
 * first page. stopRefresh requests from the offset of the last result, or the first page if no
 * result exists yet. GameSetResponseCallback writes lastResult and updates the adapter, and
 * GameListCacheListener also writes into the same adapter.
 */
package com.tencent.gamebible.game.gameset;

import com.tencent.gamebible.app.base.RecyclerItemDelegate;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.dailyrecomand.DailyGameAdapter;
import com.tencent.gamebible.game.dailyrecomand.DailyGameInfo;
import com.tencent.gamebible.global.bean.PagedList;

import unnamed.EntityDao;

/**
 * @description 沙盒内游戏Delegate
 */
public class GameSetListController extends RecyclerItemDelegate {

    private GameSetRequest request;
    /**
     * Set by GameSetResponseCallback on each successful response; its offset is where the next
     * page starts.
     */
    PagedList<DailyGameInfo> lastResult;
    DailyGameAdapter adapter;
    private int setId = 0;

    /**
     * The controller itself serves as both the target and the Finishable handed to the callback's
     * base class.
     */
    private ActivityRequestCallback<PagedList<DailyGameInfo>> responseCallback
            = new GameSetResponseCallback(this, this);
    private EntityDao.ResultCallback<DailyGameInfo> cacheListener = new GameListCacheListener(this);

    public GameSetListController(int setId) {
        this.setId = setId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // The adapter is created and set before loadCachedGames, because the cache listener later
        // writes straight into the adapter.
        adapter = new DailyGameAdapter(getActivity(), 0);
        request = new GameSetRequest(setId);
        setAdapter(adapter);
        // The cached load runs before any network refresh, so stored games can appear first and
        // are then replaced when the refresh result arrives.
        request.loadCachedGames(cacheListener);
        ((GameSetActivity) getActivity()).getRecyclerView().getInnerRecyclerView().setOnItemClickListenner(new GameItemClickListener(this));
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        request.requestGames(setId, responseCallback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        if (lastResult != null) {
            // The offset is narrowed to int; for example, a server next_index of 20 makes the next
            // request start at index 20.
            request.requestPage(setId, (int)lastResult.offset, responseCallback);
        } else {
            request.requestGames(setId, responseCallback);
        }
    }
}
