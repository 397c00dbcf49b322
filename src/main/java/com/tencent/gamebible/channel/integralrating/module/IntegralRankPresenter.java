/*
 * Fragment that drives the channel leaderboard list. onCreate2 attaches a RankListAdapter, creates
 * the data manager and fills the list from the cached first page. startRefresh clears the items
 * and requests page 0, and stopRefresh requests the next page from the index the server returned.
 * Replies arrive in RankRequestCallback, which reads and writes rankItems, rankAdapter and
 * rankDataManager directly, so those fields are shared package-level state.
 */
package com.tencent.gamebible.channel.integralrating.module;

import com.tencent.gamebible.channel.integralrating.data.IntegralRankDataManager;
import com.tencent.gamebible.channel.integralrating.data.PindaoIntegralRankInfo;
import com.tencent.gamebible.channel.integralrating.data.RankItem;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TPindaoRankInfo;

import java.util.ArrayList;

public class IntegralRankPresenter extends com.tencent.gamebible.app.base.BaseFragment {

    public static final String TAG = IntegralRankPresenter.class.getSimpleName();
    IntegralRankDataManager rankDataManager;
    RankListAdapter rankAdapter = null;
    ArrayList<RankItem> rankItems = new ArrayList<RankItem>();
    private long channelId = 0;
    private ArrayList<PindaoIntegralRankInfo> pindaoRankList = new ArrayList<PindaoIntegralRankInfo>();
    ActivityRequestCallback requestCallback = new RankRequestCallback(this, null);


    public IntegralRankPresenter(long id) {
        channelId = id;
    }


    @Override
    protected void onCreate2() {
        super.onCreate2();
        rankAdapter = new RankListAdapter(getActivity());
        setAdapter(rankAdapter);
        rankDataManager = new IntegralRankDataManager(channelId);
        fillRankItems();
    }

    /**
     * Turns cached rank entries into RankItems and looks up each level's title in the level map. A
     * missing map leaves the empty-string default, and a level absent from the map gives a null
     * title. When no entries are cached, the adapter is not touched.
     */
    private void fillRankItems() {

        PindaoIntegralRankInfo pindaoRankInfo = rankDataManager.getPindaoRankInfo();
        rankItems.clear();
        if (pindaoRankInfo != null && pindaoRankInfo.tPindaoRankInfos != null && !pindaoRankInfo.tPindaoRankInfos.isEmpty()) {
            for (TPindaoRankInfo item : pindaoRankInfo.tPindaoRankInfos) {
                RankItem rankitem = new RankItem();
                rankitem.level = item.iLevel;
                if (pindaoRankInfo.levelString != null)
                    rankitem.levelTitle = pindaoRankInfo.levelString.get(item.iLevel);
                rankitem.rankIndex = item.iRankIndex;
                rankitem.score = item.iScore;
                rankitem.userInfo = item.userInfo;
                rankItems.add(rankitem);
            }
            rankAdapter.setItems(rankItems);
        }
    }


    @Override
    public void startRefresh() {
        super.startRefresh();
        if (rankItems != null) {
            rankItems.clear();
        }
        // Index 0 restarts paging from the first page, and the reply is cached because the request
        // goes out as a refresh.
        rankDataManager.loadPindaoRankPage(0, requestCallback);
    }

    @Override
    public void stopRefresh() {
        rankDataManager.loadNextPage(requestCallback);
    }
}
