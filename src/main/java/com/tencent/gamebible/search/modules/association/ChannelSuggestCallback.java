/*
 * Turns a channel suggestion response into CHANNEL rows for one ChannelAssociaController. For what
 * 290 it clears the controller's items and maps each response item to a bean with id, name and
 * icon. It then gives the list to the adapter, or null when nothing came back, and ends the
 * refresh as successful. Other result codes are ignored.
 */
package com.tencent.gamebible.search.modules.association;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.PindaoInfoSuggestItem;
import com.tencent.gamebible.jce.GameBible.SearchPindaoRsp;
import com.tencent.gamebible.search.data.AssoicaSearchBean;

import unnamed.ConditionalLog;

class ChannelSuggestCallback extends ActivityRequestCallback {
    final ChannelAssociaController controller;
    ChannelSuggestCallback(ChannelAssociaController controller, Finishable f) {
        super(f);
        this.controller = controller;
    }
    @Override
    protected void handleResult(int what, RequestType type, Object data, Object... other) {
        switch (what) {
            case 290: // 频道联想请求
                // Cleared first so each response replaces, rather than extends, the previous
                // suggestions.
                controller.clearItems();
                // data is expected to be a SearchPindaoRsp or null; any other type would throw
                // ClassCastException.
                SearchPindaoRsp pindaoRsp = (SearchPindaoRsp) data;
                // Example: three items yield three beans in response order; a null response, null
                // list or empty list all clear the adapter.
                if (pindaoRsp != null && pindaoRsp.itemList != null && pindaoRsp.itemList.size() > 0) {
                    for (PindaoInfoSuggestItem suggestItem : pindaoRsp.itemList) {
                        AssoicaSearchBean searchBean = new AssoicaSearchBean();
                        searchBean.id = suggestItem.id;
                        searchBean.name = suggestItem.name;
                        searchBean.type = AssoicaSearchBean.AssociaType.CHANNEL;
                        searchBean.icon = suggestItem.icon;
                        controller.items.add(searchBean);
                    }
                    controller.adapter.setItems(controller.items);
                } else {
                    controller.adapter.setItems(null);
                }
                // Called on empty results too, so the refresh always finishes for this code.
                controller.finishRefresh(true, false, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleError(int what, RequestType type, int errCode, String msg, Object... other) {
        // Every error is logged. Only what 289 and 290 also end the refresh.
        ConditionalLog.debug(AssociaBaseController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s",
                what, errCode, msg));
        switch (what) {
            case 289:
            case 290:
                controller.finishRefresh(false, false, msg);
                break;
            default:
                break;
        }
    }
}
