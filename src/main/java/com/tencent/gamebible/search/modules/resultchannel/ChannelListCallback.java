/*
 * Handles the response to ChannelListController's channel search. On success it replaces the
 * controller's items and gives the adapter at most three of them, adding the "more" footer only
 * when there are more than three. On error it ends the refresh with the server message. It reads
 * the controller's package-private fields (listWrapper, headerView, footerView, searchHost) that
 * onCreate2 and the constructor set.
 */
package com.tencent.gamebible.search.modules.resultchannel;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.PindaoInfoSuggestItem;
import com.tencent.gamebible.jce.GameBible.SearchPindaoRsp;

import java.util.LinkedList;
import java.util.List;

import unnamed.ConditionalLog;

/**
 * 搜索中上层Channel的回调处理类
 */
class ChannelListCallback extends ActivityRequestCallback {
    final ChannelListController controller;

    ChannelListCallback(ChannelListController controller, Finishable c){
        super(c);
        this.controller = controller;
    }


    @Override
    protected void handleResult(int what, RequestType requestType, Object rspInfo, Object... userData) {
        // Only result 290 is handled; other codes fall through and do nothing.
        switch (what) {
            case 290:
                SearchPindaoRsp rsp = (SearchPindaoRsp) rspInfo;
                // Clearing first makes each response replace earlier results instead of appending
                // to them.
                controller.clearItems();

                if(rsp == null || rsp.itemList == null
                        || rsp.itemList.size() <= 0){

                    // With an empty or missing list the search host is notified and the adapter is
                    // emptied.
                    controller.searchHost.onSearch();
                    controller.adapter.setItems(null);
                }
                else{
                    controller.items.addAll(rsp.itemList);
                    // For example, 3 items show all three with the "more" footer removed, while 5
                    // items take the else branch and show the first three plus the footer.
                    if(controller.items.size() <= 3){ //频道没超过3个 不显示更多

                        if(controller.listWrapper.containsFooter(controller.headerView)){
                            controller.listWrapper.removeFooter(controller.headerView);
                        }

                        controller.adapter.setItems(controller.items);
                    }
                    else{

                        List<PindaoInfoSuggestItem> tempItems = new LinkedList<>();

                        // footerView is removed and added again after headerView so the footer
                        // order stays headerView then footerView, and repeated responses don't add
                        // it twice.
                        if(controller.listWrapper.containsFooter(controller.footerView)){
                            controller.listWrapper.removeFooter(controller.footerView);
                        }

                        /*频道超过3个 则显示更多按钮*/
                        if(!controller.listWrapper.containsFooter(controller.headerView)){
                            controller.listWrapper.addFooter(controller.headerView);
                        }
                        controller.listWrapper.addFooter(controller.footerView);

                        // items holds more than three entries in this branch, so indices 0 to 2
                        // exist.
                        for(int i = 0; i < 3; i++){
                            tempItems.add(controller.items.get(i));
                        }

                        controller.adapter.setItems(tempItems);
                    }
                }

                // Both the empty and the filled outcome end the refresh as a success with false as
                // the second argument.
                controller.finishRefresh(true, false, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleError(int what, RequestType requestType, int errorCode, String msg, Object... userData) {
        // Logs the request code, error code and message under the shared search tag.
        ConditionalLog.debug(BaseChannelListController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", what, errorCode, msg));
        switch (what) {
            case 290:
                controller.finishRefresh(false, false, msg);
                break;
            default:
                break;
        }
    }

}
