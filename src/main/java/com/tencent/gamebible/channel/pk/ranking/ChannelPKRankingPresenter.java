/*
 * Loads PK ranking data for the ranking screen from a local entity store and from two network
 * commands. loadCachedRankList reads up to 10 stored rows; requestRankHead and requestRankList
 * start refresh requests, and requestRankListFrom starts a load-more request. Successful responses
 * reach onRequestSuccess, which converts them, writes the rank rows or the background URL to local
 * storage and then passes the converted value on with dispatchResult; failures go out through
 * dispatchError.
 */
package com.tencent.gamebible.channel.pk.ranking;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKRankListRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoPKRankHeadRsp;
import com.tencent.gamebible.login.LoginManager;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.PreferenceHelper;
import unnamed.Selector;

public class ChannelPKRankingPresenter extends RequestManager {

    private static final String TAG = ChannelPKRankingPresenter.class.getSimpleName();
    private static final String KEY_BACKGROUND = "chn_pk_ranking_bg";

    /**
     * Local store for ranking rows, shared by the cached read and by successful list responses.
     */
    private EntityDao<ChannelPKRankingInfo>  listLoader;

    public ChannelPKRankingPresenter() {
        super();
        listLoader = new EntityDao<>(ChannelPKRankingInfo.class);
    }

    public void loadCachedRankList(EntityDao.ResultCallback<ChannelPKRankingInfo> callback) {
        final Selector order = Selector.create();
        // Rows come ordered by the rank column and capped at 10, the same size as one network
        // page.
        order.orderBy("rank", false);
        order.limit(10);
        this.listLoader.loadAllAsync(order, callback);
    }

    public void requestRankHead(ActivityRequestCallback callback) {
        this.refreshRequest(new RankHeadRequest(), callback);
    }

    public void requestRankList(ActivityRequestCallback callback) {
        // A refresh always starts at index 0 with page size 10 and an empty date.
        this.refreshRequest(new RankListRequest(0, 10, ""), callback);
    }

    public void requestRankListFrom(int startIndex, String targetRankDate, ActivityRequestCallback callback) {
        // Load-more sends the cursor and date taken from the previous response.
        this.loadMoreRequest(new RankListRequest(startIndex, 10, targetRankDate), callback);
    }

    public String getCachedBackgroundUrl() {
        // The URL is kept per logged-in user; an unset key returns an empty string.
        return PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), LoginManager.getInstance().getCurrentUserId())
                .getString(KEY_BACKGROUND, "");
    }

    private void saveBackgroundUrl(String url) {
        PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), LoginManager.getInstance().getCurrentUserId())
                .edit().putString(KEY_BACKGROUND, url).apply();
    }

    @Override
    protected void onRequestSuccess(RequestType reqType, int cmdId, Request request, ProtocolResponse response) {
        // Other command ids are ignored and nothing is dispatched.
        switch (cmdId) {
            case 5253:
                TGetPindaoPKRankListRsp rsp = (TGetPindaoPKRankListRsp) response.getData();
                RankListResult result = RankListResult.fromResponse(rsp);
                if(reqType == RequestType.Refresh) {
                    // The first page replaces the cache; loadCachedRankList shows it next time.
                    this.listLoader.clear();
                    this.listLoader.updateAll(result.items);

                } else if(reqType == RequestType.LoadMore) {
                    // Load-more pages are written to the store without clearing it first.
                    this.listLoader.updateAll(result.items);
                }
                dispatchResult(cmdId, request, result);
                break;
            case 5257:
                TPindaoPKRankHeadRsp headRsp = (TPindaoPKRankHeadRsp)response.getData();
                // A missing header body is saved and dispatched as an empty string, which
                // overwrites any earlier URL.
                String backgroundUrl = "";

                if(headRsp != null) {
                    backgroundUrl = headRsp.backgroundPicUrl;
                }
                saveBackgroundUrl(backgroundUrl);
                dispatchResult(cmdId, request, backgroundUrl);
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType reqType, int cmdId, Request request, ProtocolResponse response) {
        int errorCode = response.getCode();
        String errorMessage = response.getMessage();

        ConditionalLog.debug(TAG, String.format("onRequestFailed cmd:%1$s, code:%2$s", errorCode, errorMessage));

        dispatchError(cmdId, request, errorCode, errorMessage);
    }
}
