/*
 * Receives leaderboard replies for IntegralRankPresenter and writes them into the presenter's item
 * list and adapter. For command 1101, a refresh clears the old items first and a load-more appends
 * to them. The list state is then updated with whether the data manager reports another page.
 * Errors for 1101 end the refresh or load-more as failed, with no further page and the server's
 * message.
 */
package com.tencent.gamebible.channel.integralrating.module;

import com.tencent.gamebible.channel.integralrating.data.PindaoIntegralRankInfo;
import com.tencent.gamebible.channel.integralrating.data.RankItem;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TPindaoRankInfo;

import java.util.ArrayList;

import unnamed.LogDispatcher;

class RankRequestCallback extends ActivityRequestCallback {
    final IntegralRankPresenter presenter;

    RankRequestCallback(IntegralRankPresenter presenter, Finishable finishable) {
        super(finishable);
        this.presenter = presenter;
    }

    @Override
    protected void handleResult(int cmdId, RequestType requestType,
                                Object result, Object... params) {
        switch (cmdId) {
            case 1101:

                // Clearing only on refresh means a page-0 reply replaces the list, while load-more
                // replies are appended after the existing rows.
                if (requestType == RequestType.Refresh)
                    presenter.rankItems.clear();

                // result is the list of at most one element dispatched by the data manager. An
                // empty list, which is sent when the reply had no rank list, adds nothing but
                // still updates the adapter and state below.
                if (result != null && !((ArrayList<PindaoIntegralRankInfo>) result).isEmpty()) {
                    PindaoIntegralRankInfo pindaoIntegralRankInfo = ((ArrayList<PindaoIntegralRankInfo>) result).get(0);

                    if (pindaoIntegralRankInfo.tPindaoRankInfos != null) {

                        for (TPindaoRankInfo rankItem : pindaoIntegralRankInfo.tPindaoRankInfos) {

                            RankItem item = new RankItem();
                            item.level = rankItem.iLevel;
                            if (pindaoIntegralRankInfo.levelString != null)
                                item.levelTitle = pindaoIntegralRankInfo.levelString.get(rankItem.iLevel);
                            item.rankIndex = rankItem.iRankIndex;
                            item.score = rankItem.iScore;
                            item.userInfo = rankItem.userInfo;
                            presenter.rankItems.add(item);
                        }
                    }
                }
                // setItems runs even when nothing was added, so an empty refresh shows an empty
                // list.
                presenter.rankAdapter.setItems(presenter.rankItems);
                // Refresh replies go through refreshWithState and load-more replies through
                // finishRefresh. hasNextPage reflects the nextIndex the manager stored for this
                // reply, since the manager sets it before dispatching.
                if (requestType == RequestType.Refresh)
                    presenter.refreshWithState(true, presenter.rankDataManager.hasNextPage(), "");
                else
                    presenter.finishRefresh(true, presenter.rankDataManager.hasNextPage(), "");


                LogDispatcher.verbose(IntegralRankPresenter.TAG, "CMDID._CMDID_GET_PINDAO_RANK_LIST>>SUCCESSED");
                break;
        }
    }

    @Override
    protected void handleError(int cmdId, RequestType requestType,
                               int resultCode, String errorMessage, Object... params) {
        super.handleError(cmdId, requestType, resultCode, errorMessage, params);
        switch (cmdId) {
            case 1101:
                LogDispatcher.debug(IntegralRankPresenter.TAG, "cmd:1101resultcode:" + resultCode + "errorMessage:" + errorMessage);
                if (requestType == RequestType.Refresh)
                    presenter.refreshWithState(false, false, errorMessage);
                else
                    presenter.finishRefresh(false, false, errorMessage);
                break;
        }
    }
}
