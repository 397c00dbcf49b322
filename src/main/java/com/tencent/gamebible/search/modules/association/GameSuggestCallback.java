/*
 * Turns a game suggestion response into GAME rows for one GameAssociaController. For what 283 it
 * clears the controller's items and maps each item's itemId and name into a bean. It then hands
 * the list to the adapter, or null when the response has nothing, and ends the refresh as
 * successful. Icons are not set, so they stay null.
 */
package com.tencent.gamebible.search.modules.association;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.SearchSuggestRsp;
import com.tencent.gamebible.jce.GameBible.SuggestItem;
import com.tencent.gamebible.search.data.AssoicaSearchBean;

import unnamed.ConditionalLog;

class GameSuggestCallback extends ActivityRequestCallback {
    final GameAssociaController controller;

    GameSuggestCallback(final GameAssociaController controller, Finishable finishable) {
        super(finishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int what, RequestType reqType, Object data, Object... other) {
        switch (what) {
            case 283: // 游戏联想请求
                // Cleared first so each response replaces the previous suggestions.
                controller.clearItems();
                // data must be a SearchSuggestRsp or null for this code, or the cast throws.
                SearchSuggestRsp searchSuggestRsp = (SearchSuggestRsp) data;
                // Example: two items give two GAME beans in response order; a null or empty list
                // leaves the adapter with null.
                if (searchSuggestRsp != null && searchSuggestRsp.itemList != null && searchSuggestRsp.itemList.size() > 0) {
                    for (SuggestItem suggestItem : searchSuggestRsp.itemList) {
                        AssoicaSearchBean searchBean = new AssoicaSearchBean();
                        searchBean.id = suggestItem.itemId;
                        searchBean.name = suggestItem.name;
                        searchBean.type = AssoicaSearchBean.AssociaType.GAME;
                        controller.items.add(searchBean);
                    }
                    controller.adapter.setItems(controller.items);
                } else {
                    controller.adapter.setItems(null);
                }
                controller.finishRefresh(true, false, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleError(int what, RequestType type, int errCode, String msg, Object... other) {
        // Every error is logged, but only what 283 ends the refresh, as failed with msg.
        ConditionalLog.debug(AssociaBaseController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s",
                what, errCode, msg));
        switch (what) {
            case 283:
                controller.finishRefresh(false, false, msg);
                break;
            default:
                break;
        }
    }
}
