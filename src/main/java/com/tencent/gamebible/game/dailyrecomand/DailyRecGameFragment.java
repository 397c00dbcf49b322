/*
 * Data source for the daily recommendation list. On creation it loads the cached rows;
 * startRefresh asks for the latest page, and stopRefresh asks for the page after lastResult.
 * Network results come back through DailyGameLoadCallback, which also records lastResult.
 */
package com.tencent.gamebible.game.dailyrecomand;

import com.tencent.gamebible.app.base.RecyclerItemDelegate;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.PagedList;

import unnamed.EntityDao;

public class DailyRecGameFragment  extends RecyclerItemDelegate{

    DailyGameAdapter adapter;
    PagedList<DailyGameInfo> lastResult;

    private DailyGameModel model;

    private ActivityRequestCallback<PagedList<DailyGameInfo>> loadCallback;

    private EntityDao.ResultCallback<DailyGameInfo> loadListener;

    public DailyRecGameFragment(){
        this.model = new DailyGameModel();
        this.loadCallback = new DailyGameLoadCallback(this, this);
        this.loadListener = new DailyGameLoadListener(this);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // Mode 1 keeps the date visible in each row.
        adapter = new DailyGameAdapter(getActivity(), 1);
        this.setView(adapter);

        ((DailyRecGameActivity) getActivity()).getRecyclerView().getInnerRecyclerView().setOnItemClickListenner(
                new DailyGameItemClickListener(this));

        //load cache
        model.loadCached(loadListener);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        //load latest
        model.loadLatest(loadCallback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        //load page
        if (lastResult != null) {
          model.loadPage((int) lastResult.offset, loadCallback);
        } else {
          model.loadLatest(loadCallback);
        }
    }

}
