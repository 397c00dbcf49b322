/*
 * Handles responses for the short game list, which shows at most three of the returned games. On a
 * result of message type 284 it replaces the controller's gameItems with the response and decides
 * whether the more-entry and footer views follow the rows. It then ends the refresh. A missing or
 * empty response shows the empty-search state instead. Errors of that type end the refresh as
 * failed and pass on the server message.
 */
package com.tencent.gamebible.search.modules.resultgame;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.GameInfoItem;
import com.tencent.gamebible.jce.GameBible.SearchGameInfoRsp;

import java.util.LinkedList;
import java.util.List;

import unnamed.ConditionalLog;

/**
 * 展示3条请求回调
 */
class GameListCallback extends ActivityRequestCallback {
    final GameListController controller;

    GameListCallback(GameListController controller, Finishable activity) {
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
                // The list is cleared first, so each response replaces the previous one rather
                // than adding to it.
                controller.clearItems();
                if(result != null && null != result.itemList && result.itemList.size() > 0)
                {
                    controller.gameItems.addAll(result.itemList);
                    // With one to three items, all of them are shown and the more-entry view is
                    // taken out, as no item is left hidden.
                    if(controller.gameItems.size() <= 3){
                        if(controller.wrapperAdapter.containsFooter(controller.headerView)){
                            controller.wrapperAdapter.removeFooter(controller.headerView);
                        }
                        controller.adapter.setItems(controller.gameItems);
                    }else{
                        List<GameInfoItem> items = new LinkedList<GameInfoItem>();
                        // footerView is removed and added back so that in this branch it ends up
                        // after headerView. With five items, rows 0 to 2 are shown and the other
                        // two are reached through the more-entry.
                        if(controller.wrapperAdapter.containsFooter(controller.footerView)){
                            controller.wrapperAdapter.removeFooter(controller.footerView);
                        }
                        if(!controller.wrapperAdapter.containsFooter(controller.headerView)){
                            controller.wrapperAdapter.addFooter(controller.headerView);
                        }
                        controller.wrapperAdapter.addFooter(controller.footerView);
                        // Only the first three are copied into the shown list; gameItems itself
                        // keeps the full response.
                        for(int i = 0 ; i < 3 ; i++){
                            items.add(controller.gameItems.get(i));
                        }
                        controller.adapter.setItems(items);
                    }
                }else{
                    controller.resultsView.onSearch();
                    controller.adapter.setItems(null);  //手动置为null
                }

                // Reached on both the filled and the empty path; hasMore is false because this
                // list never pages.
                controller.finishRefresh(true, false, "");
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
