/*
 * Handles responses for the full game list, which loads results page by page. Each successful
 * response is appended to gameItems and the title is set to the total record count. The refresh
 * then ends with hasMore true while pages remain. An empty response ends it with nothing more to
 * load, and errors of message type 284 end it as failed.
 */
package com.tencent.gamebible.search.modules.resultgame;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchGameInfoRsp;

import unnamed.ConditionalLog;

/**
 * 更多游戏回调
 */
class GameSearchCallback extends ActivityRequestCallback {
    final GameSearchController controller;

    GameSearchCallback(GameSearchController controller, Finishable activity) {
        super(activity);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int msgType, RequestType reqType, Object response, Object... params)
    {
        switch (msgType)
        {
            case 284:
                SearchGameInfoRsp result = (SearchGameInfoRsp) response;
                if(result != null && null != result.itemList && result.itemList.size() > 0)
                {
                    controller.gameItems.addAll(result.itemList);
                    // pageIndex was already advanced when the request was sent, so it counts the
                    // pages requested: after pages 0 and 1 it is 2, and with totalPages 3, hasMore
                    // is still true.
                    boolean hasMore = controller.pageIndex < result.totalPages;
                    String title = String.format("共%d款游戏", result.totalRecords);
                    controller.titleText.setText(title);
                    controller.finishRefresh(true, hasMore, "");
                }else{
                    controller.finishRefresh(true, false, "没有更多了");
                }

                // Runs on both paths, so an empty page still redraws the rows already loaded.
                controller.adapter.setItems(controller.gameItems);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleError(int msgType, RequestType reqType, int errCode, String errMsg, Object... params) {
        ConditionalLog.error(BaseGameListController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s",msgType,errCode,errMsg));
        switch (msgType)
        {
            case 284:
                controller.finishRefresh(false, false, errMsg);
                break;
            default:
                break;
        }
    }
}
